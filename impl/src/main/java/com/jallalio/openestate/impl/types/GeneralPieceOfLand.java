/*
 * Configures the general piece-of-land type. The constructor hands
 * OpenEstateType.GENERAL_PIECE_OF_LAND to AbstractTypeImpl, then calls registerSupportedAction and
 * registerSupportedAttribute on that base class. The class declares no fields or other methods, so
 * its whole configuration happens inside the constructor and lives in base-class state. Each
 * attribute call passes an attribute constant, then either null or an array of actions drawn from
 * the five registered here, then a boolean. Every registered action appears in the array of at
 * least one attribute passed true.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Describes a general piece of land.
 *
 */
public final class GeneralPieceOfLand extends AbstractTypeImpl {
    
    /**
     * Create a new type.
     */
    public GeneralPieceOfLand() {
        // The super call must come first, so the type constant reaches the base class before any
        // action or attribute is registered against it.
        super(OpenEstateType.GENERAL_PIECE_OF_LAND);
        
        // supported actions
        this.registerSupportedAction(OpenEstateAction.AUCTION);
        // Five actions are registered: AUCTION, EMPHYTEUSIS, LEASE, PURCHASE and RENT. Every
        // action array in the attribute calls below uses only these, and an array may list several
        // of them.
        this.registerSupportedAction(OpenEstateAction.EMPHYTEUSIS);
        this.registerSupportedAction(OpenEstateAction.LEASE);
        this.registerSupportedAction(OpenEstateAction.PURCHASE);
        this.registerSupportedAction(OpenEstateAction.RENT);
        
        // supported attributes
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_USAGE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
        // ADMINISTRATION_EMPHYTEUSIS_DURATION is the only attribute whose array holds EMPHYTEUSIS
        // alone, and it is passed true; PRICES_LEASE, further down, is the other true entry
        // covering EMPHYTEUSIS.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EMPHYTEUSIS_DURATION, new OpenEstateAction[] {OpenEstateAction.EMPHYTEUSIS}, true);
        // These auction entries follow the same split as in the parking type. The compulsory,
        // repeated and split flags are passed true. The recordation, modification and cancellation
        // dates and the court, land register and owner data that follow are passed false, all with
        // an AUCTION-only array.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_COMPULSORY, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_REPEATED, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_SPLITTED, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_RECORDATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_MODIFICATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_CANCELLATION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NAME, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_NR, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_COUNTRY_COURT_FILE_REFERENCE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_LAND_REGISTER_NR, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_OWNER, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
        // ADMINISTRATION_RENTED takes null here rather than an action array.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
        // The commercial use, building permission, buildability, demolition, district, parcel,
        // sub-plot, communal code and regional notes entries up to ADMINISTRATION_REGIONAL_NOTES
        // all take null and false.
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
        // The auction date keeps its AUCTION-only array and true flag even though it sits among
        // the general dates.
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
        // The two condition entries, development and contaminated sites, are registered with null
        // and false.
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
        // The feature entries cover barrier-free access, well, stock of trees and permission to
        // cut down trees, each with null and false.
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_BARRIER_FREE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_WELL, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_STOCK_OF_TREES, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.FEATURES_PERMISSION_TO_CUT_DOWN_TREES, null, false);
        // MEASURES_PLOT_AREA is the only null-array entry in this constructor passed true. The
        // remaining measures, from foreside length through utilization number, are false.
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_AREA, null, true);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_PLOT_FORESIDE_LENGTH, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_DIVISIBLE_FROM_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_CUBIC_INDEX, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_BASE_AREA_INDEX, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_FLOOR_AREA_INDEX, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_GROSS_FLOOR_AREA, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.MEASURES_UTILIZATION_NUMBER, null, false);
        // The purchase trio shares a PURCHASE-only array, and only the plain purchase price is
        // passed true; the per-area and annual-rental-income forms are false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_PER_AREA, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE_ON_ANNUAL_RENTAL_INCOME, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
        // The rent entries mirror the purchase trio: rent excluding service charges is true, while
        // its per-area form and the basic rent are false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] {OpenEstateAction.RENT}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES_PER_AREA, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[] {OpenEstateAction.RENT}, false);
        // One array here covers two actions, LEASE and EMPHYTEUSIS. PRICES_LEASE is passed true
        // and is the only true entry covering LEASE; the per-area form is false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE, new OpenEstateAction[] {OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LEASE_PER_AREA, new OpenEstateAction[] {OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] {OpenEstateAction.PURCHASE}, false);
        // Market value is the true AUCTION price entry; lowest bid shares the array but is false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[] {OpenEstateAction.AUCTION}, true);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[] {OpenEstateAction.AUCTION}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
        // Development and demolition costs carry no action array and are passed false, like the
        // negotiable, special offer and takeover cost fields above them.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEVELOPMENT_COSTS, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEMOLITION_COSTS, null, false);
        // The deposit and deposit amount list three actions: RENT, LEASE and EMPHYTEUSIS, which is
        // every registered action except AUCTION and PURCHASE. Both are passed false.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] {OpenEstateAction.RENT, OpenEstateAction.LEASE, OpenEstateAction.EMPHYTEUSIS}, false);
        // The agent fee entries take null and false, as in the parking type.
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
        this.registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
        // The surroundings block, from next town through distance to city centre, registers every
        // entry with null and false.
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
