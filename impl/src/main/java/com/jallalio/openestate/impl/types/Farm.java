/*
 * Builds the capability set of the farm type by passing OpenEstateType.FARM to AbstractTypeImpl
 * and then registering four actions, LEASE included, and 78 attribute entries through inherited
 * methods. Compared with the garage types, the list adds usage, demolition, energy-certificate,
 * per-area price, heating-cost and surroundings entries, and drops the parking, dimension, feature
 * and rented entries. Of the 78 entries, 27 pass an action array and 51 pass null; 9 pass true as
 * the flag. The class is final and stateless apart from what these calls register once per
 * instance.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implements the specific capability set for {@link OpenEstateType#FARM}
 * objects.
 */
public final class Farm extends AbstractTypeImpl {

	/**
	 * Every registration happens here, in source order, and the capability set is complete when
	 * the constructor returns. No other method in this class changes it.
	 */
	public Farm() {
		// Java requires the base constructor to run first, so FARM is handed over before any
		// action or attribute is registered.
		super( OpenEstateType.FARM );

		this.registerSupportedAction( OpenEstateAction.AUCTION );
		this.registerSupportedAction( OpenEstateAction.PURCHASE );
		this.registerSupportedAction( OpenEstateAction.RENT );
		// LEASE is the fourth action here. The action arrays below use LEASE for the lease prices
		// and, alongside RENT, for the deposit pair, so it needs to stay registered for those
		// entries to refer to a registered action.
		this.registerSupportedAction( OpenEstateAction.LEASE );

		// ADMINISTRATION_USAGE is the first of 51 entries that pass null as the action list. It
		// appears in this type's list but not in the garage lists.
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_USAGE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE , null , false );
		// These three auction-procedure entries pass true. The eight AUCTION-bound entries that
		// follow, down to ADMINISTRATION_OWNER, pass false.
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , true );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , true );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , true );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_OWNER , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE , null , false );
		// ADMINISTRATION_DEMOLITION_REQUIRED has no action list, while its cost counterpart,
		// PRICES_DEMOLITION_COSTS, is bound to PURCHASE further down.
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , true );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.DESCRIPTIONS_KEYWORDS , null , false );
		// The fourteen energy-certificate entries up to the Austrian efficiency factor all pass
		// null and false, so none of them is tied to an action or flagged.
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AVAILABLE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EFFICIENCY_CATEGORY , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CREATION_DATE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_EXPIRATION_DATE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_TYPE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_TOTAL , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_ELECTRICITY , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_HEATING , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_CONSUMPTION_INCLUDING_HOT_WATER , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_TOTAL , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_ELECTRICITY , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_DEMAND_HEATING , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_THERMAL_HEAT_DEMAND , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ENERGY_CERTIFICATE_AUSTRIA_TOTAL_ENERGY_EFFICIENCY_FACTOR , null , false );
		// MEASURES_TOTAL_AREA is the only entry that pairs a null action list with true. The other
		// eight true flags are all on action-bound entries.
		this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_TOTAL_AREA , null , true );
		// Each base price is followed by a PER_AREA variant bound to the same action with a false
		// flag. For example, PRICES_PURCHASE_PRICE (PURCHASE, true) is followed by
		// PRICES_PURCHASE_PRICE_PER_AREA (PURCHASE, false). The same pattern holds for the rent
		// and lease pairs.
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE , new OpenEstateAction[]{ OpenEstateAction.PURCHASE } , true );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA , new OpenEstateAction[]{ OpenEstateAction.PURCHASE } , false );
		// RENT is named by five entries on its own, from here to the inclusive-rent per-area
		// price. Only this first one is flagged true.
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES , new OpenEstateAction[]{ OpenEstateAction.RENT } , true );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA , new OpenEstateAction[]{ OpenEstateAction.RENT } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_BASIC_RENT , new OpenEstateAction[]{ OpenEstateAction.RENT } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES , new OpenEstateAction[]{ OpenEstateAction.RENT } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_INCLUDING_SERVICE_CHARGES_PER_AREA , new OpenEstateAction[]{ OpenEstateAction.RENT } , false );
		// PRICES_LEASE is the only true-flagged LEASE entry. LEASE also appears in the two deposit
		// entries, shared with RENT.
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE , new OpenEstateAction[]{ OpenEstateAction.LEASE } , true );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LEASE_PER_AREA , new OpenEstateAction[]{ OpenEstateAction.LEASE } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_VAT , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_RATE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_VALUE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE , new OpenEstateAction[]{ OpenEstateAction.PURCHASE } , false );
		// This makes nine true flags in all: three auction-procedure entries,
		// ADMINISTRATION_AUCTION_DATE, MEASURES_TOTAL_AREA, the purchase, rent and lease prices,
		// and this market value.
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_MARKET_VALUE , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , true );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LOWEST_BID , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES_INCLUDING_HEATING_COSTS , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_NEGOTIABLE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SPECIAL_OFFER , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_TAKEOVER_COSTS , null , false );
		// PRICES_DEMOLITION_COSTS is one of four PURCHASE-bound entries, together with the
		// purchase price, its per-area variant and the registration fee.
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEMOLITION_COSTS , new OpenEstateAction[]{ OpenEstateAction.PURCHASE } , false );
		// The two deposit entries are the only ones whose array names more than one action, here
		// RENT and LEASE. All 25 other action-bound entries name a single action.
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT , new OpenEstateAction[]{ OpenEstateAction.RENT, OpenEstateAction.LEASE } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT , new OpenEstateAction[]{ OpenEstateAction.RENT, OpenEstateAction.LEASE } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED , null , false );
		// These last seven surroundings entries all pass null and false, closing the list with no
		// further action-bound or flagged entries.
		this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE , null , false );
	}
}
