/*
 * Describes agricultural / forestry ground estates by filling the base class's action list and
 * attribute map in the constructor, so every query inherited from AbstractTypeImpl answers from
 * these registrations. Actions go into an ordered list. Each attribute goes into an EnumMap
 * together with an optional array of actions and a required flag. Attributes registered without
 * actions are generic: getAttribs(action) returns them for every action. Attributes given actions
 * are returned by getAttribs(action) and getAttribsByAction only for those actions.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Represents structure of <em>agricultural / forestry ground</em> estates.
 */
public final class AgriculturalForestryGround extends AbstractTypeImpl
{

	/**
	 * Creates a new estate instance.
	 */
	public AgriculturalForestryGround()
	{
		// The type drives equals, hashCode, getName, getTagName, the translations and the
		// parent/child lookups, so two instances of this class compare equal.
		super(OpenEstateType.AGRICULTURAL_FORESTRY_GROUND);

		// EMPHYTEUSIS is registered, so attributes bound to it appear through
		// getAttribs(EMPHYTEUSIS) and getAttribsByAction(EMPHYTEUSIS), and
		// hasAction(EMPHYTEUSIS) is true.
		registerSupportedAction(OpenEstateAction.AUCTION);
		registerSupportedAction(OpenEstateAction.EMPHYTEUSIS);
		registerSupportedAction(OpenEstateAction.LEASE);
		registerSupportedAction(OpenEstateAction.PURCHASE);
		// registerSupportedAttribute does not check that bound actions are in this list.
		// getAttribsByAction returns an empty array for any action missing from it, so dropping
		// one of these calls hides every attribute bound to that action there. It also makes
		// getPrimaryPriceAttrib return null for that action.
		registerSupportedAction(OpenEstateAction.RENT);

		// Passing no action array stores null actions, so isAttribGeneral is true.
		// getAttribs(action) includes this attribute for any action, but getAttribsByAction never
		// does.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, false);
		// Required only in the EMPHYTEUSIS context, and that action is registered above.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION, new OpenEstateAction[]{OpenEstateAction.EMPHYTEUSIS}, true);
		// Bound to AUCTION only: getAttribs(PURCHASE) skips it, while getAttribs() with no action
		// still lists it. Its required flag counts whatever action is asked about, because
		// isAttribRequired ignores actions.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		// Optional auction data: isAttribRequired is false, so getPrimaryPriceAttrib(AUCTION)
		// passes over it.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_USE, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMERCIAL_INDUSTRIES, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDING_PERMISSION_AVAILABLE, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_WITH, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_ACCORDING_TO, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_BUILDABLE_IN_SHORT_TERM, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_DEMOLITION_REQUIRED, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_DISTRICT, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_PARCEL, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_SUB_PLOT, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COMMUNAL_CODE, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_REGIONAL_NOTES, false);
		// Storage is an EnumMap, so query results follow the enum's declaration order, not the
		// order of these calls. Registering the same attribute again would replace its earlier
		// relation.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, false);

		// From here on every attribute is generic unless an action array is given, so
		// getAttribs(action) returns each of them for all five actions.
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_DEVELOPMENT, false);
		registerSupportedAttribute(OpenEstateAttrib.CONDITION_CONTAMINATED_SITES, false);

		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, false);

		registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_WELL, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_STOCK_OF_TREES, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, false);

		// getPrimaryAreaAttrib takes the first required attribute in the MEASURES group whose
		// implementation is a ComplexAreaAttrib. Every other measure below is optional, so this
		// entry is the only candidate, if getAttribsByGroup places it in that group.
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, true);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBIC_INDEX, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASE_AREA_INDEX, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_FLOOR_AREA_INDEX, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_FLOOR_AREA, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER, false);

		// getPrimaryPriceAttrib(PURCHASE) scans getAttribsByAction(PURCHASE) for a required PRICES
		// attribute with a ComplexCurrencyAttrib implementation. Among the PURCHASE-bound entries
		// only this one is required, so it is the sole candidate.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[]{OpenEstateAction.RENT}, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[]{OpenEstateAction.RENT}, false);
		// Bound to two actions, so ArrayUtils.contains finds it for both LEASE and EMPHYTEUSIS.
		// For EMPHYTEUSIS the required bound attributes are this one and the emphyteusis duration,
		// and the PRICES-group check decides between them.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[]{OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[]{OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
		// Generic: getAttribs(PURCHASE) lists it, but getAttribsByAction(PURCHASE) does not, so it
		// never becomes a primary price.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[]{OpenEstateAction.PURCHASE}, false);
		// For AUCTION the required bound attributes include several administration entries and
		// this one. The group and implementation checks in getPrimaryPriceAttrib decide which is
		// returned.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[]{OpenEstateAction.AUCTION}, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[]{OpenEstateAction.AUCTION}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEMOLITION_COSTS, false);
		// Not bound to PURCHASE or AUCTION, so getAttribs(PURCHASE) and getAttribs(AUCTION) leave
		// it out, while the three rental-style actions include it.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[]{OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, false);

		// The surroundings are all generic and optional, so isAttribRequired returns false for
		// each of them.
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_NEXT_TOWN, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ZONE, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_LOCATION, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_VIEW, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_ALTITUDE, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_BUS_STATION, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MAIN_LINE_STATION, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_NEXT_TRAIN_STATION, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_AIRPORT, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_MOTORWAY, false);
		registerSupportedAttribute(OpenEstateAttrib.SURROUNDINGS_DISTANCE_TO_CITY_CENTRE, false);
	}

}
