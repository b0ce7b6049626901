/*
 * Describes the leisure ground estate type: it passes its type constant to the shared superclass
 * and then, in one no-argument constructor, registers the offer actions and attributes this type
 * supports. The five actions are registered first. Every attribute registration after them passes
 * either null or an array drawn only from those five actions, plus a boolean flag. Nothing else is
 * declared, so each instance holds the same fixed set of registrations.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implementation for estate type <i>leisure ground</i>.
 */
public final class LeisureGround extends AbstractTypeImpl {

	/**
	 * Every registration happens here, so a new instance always carries the same five actions and
	 * the same attribute list. Supporting another attribute means adding one more call to its
	 * group below.
	 */
	public LeisureGround() {
		// Java requires the superclass constructor call to come first, so the type constant is
		// fixed before any registration runs.
		super(OpenEstateType.LEISURE_GROUND);

		// supported actions
		this.registerSupportedAction(OpenEstateAction.AUCTION);
		// The action arrays further down name EMPHYTEUSIS, LEASE, PURCHASE, RENT and AUCTION.
		// Removing any of these lines would leave attributes that name an action this type no
		// longer registers.
		this.registerSupportedAction(OpenEstateAction.EMPHYTEUSIS);
		this.registerSupportedAction(OpenEstateAction.LEASE);
		this.registerSupportedAction(OpenEstateAction.PURCHASE);
		this.registerSupportedAction(OpenEstateAction.RENT);

		// supported attributes
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
		// Null as the second argument means the call names no action. The auction, price and
		// deposit entries below pass single- or multi-action arrays instead.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
		// This restriction names EMPHYTEUSIS, which is among the actions registered above; the
		// same action also appears in the lease and deposit price lists.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION, new OpenEstateAction[] {OpenEstateAction.EMPHYTEUSIS}, true);
		// Only these three auction flags and the auction date further down are AUCTION-bound
		// administration entries passed true. The recordation, modification and cancellation dates
		// that follow pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
		// Court name, court number, file reference, land register number and owner are all tied to
		// AUCTION alone. That is why they sit with the auction dates rather than with the
		// unrestricted entries that follow.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
		// From here on the administration group goes back to null entries with a false flag. The
		// one exception is the auction date, which again names AUCTION and passes true.
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_ACCORDING_TO, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PARCEL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);

		// Condition, description and feature entries all pass null and false, so none of them is
		// tied to an action.
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_DEVELOPMENT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONTAMINATED_SITES, null, false);

		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);

		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_WELL, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_STOCK_OF_TREES, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, null, false);

		// Plot area is the only measure registered with true. The foreside length, divisible area,
		// indices, gross floor area and utilization number all pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, true);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBIC_INDEX, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASE_AREA_INDEX, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_FLOOR_AREA_INDEX, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_FLOOR_AREA, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER, null, false);

		// In the purchase, rent and lease blocks only the first price of each block passes true.
		// For example, purchase price is true while purchase price per area and price on annual
		// rental income are false, all under PURCHASE.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {OpenEstateAction.RENT}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
		// Lease prices name both LEASE and EMPHYTEUSIS, so one attribute serves both actions
		// instead of a separate emphyteusis price.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[] {OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[] {OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
		// VAT entries pass null and so name no action. The registration fee below is tied to
		// PURCHASE only.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
		// Market value and lowest bid are both tied to AUCTION, but only the market value is
		// passed true.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
		// Negotiable, special offer, takeover, development and demolition costs name no action and
		// pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEMOLITION_COSTS, null, false);
		// Deposit and deposit amount name RENT, LEASE and EMPHYTEUSIS and leave out PURCHASE and
		// AUCTION. Both pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
		// The three agent fee entries are not restricted by action and pass false.
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
		this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);

		// Surroundings entries close the list. All eleven pass null and false, so none depends on
		// the action of an offer.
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
	}

}
