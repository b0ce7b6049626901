/*
 * Builds the fixed description of the berth estate type: OpenEstateType.BERTH goes to
 * AbstractTypeImpl, then auction, purchase and rent are registered, followed by the attributes.
 * Each attribute call passes either null or an array of the actions it is tied to, plus a boolean
 * flag, and every array names only those three actions. Compared with the barn type, it adds
 * feature and dimension entries, and it leaves out lease, the energy certificate group and the
 * surroundings group.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Defines an estate type.
 */
final public class Berth extends AbstractTypeImpl {

	/**
	 * Initialize this estate type.
	 */
	public Berth() {
		// The superclass constructor must run first, so the type constant is set before any
		// registration.
		super(OpenEstateType.BERTH);
		// Support OpenEstate action definitions
		registerSupportedAction(OpenEstateAction.AUCTION);
		registerSupportedAction(OpenEstateAction.PURCHASE);
		// No LEASE is registered, so no attribute below names it; the deposit entries are tied to
		// RENT alone.
		registerSupportedAction(OpenEstateAction.RENT);
		// Administrative attributes
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE, null, false);
		// Compulsory, repeated and splitted auction entries pass the AUCTION array and true; the
		// later court, land register and owner entries pass the same array with false.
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
		// The rented entry is tied to PURCHASE, not RENT, and is registered here but not for the
		// barn type.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_RENTED, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE, null, false);
		// The auction date passes the AUCTION array and true, matching the compulsory, repeated
		// and splitted entries rather than the other dated auction entries.
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_AUCTION_DATE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
		registerSupportedAttribute(OpenEstateAttrib.ADMINISTRATION_EFFECTIVE_DATE, null, false);
		// Description data
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_PRICE_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_ADDITIONAL_INFORMATION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION, null, false);
		registerSupportedAttribute(OpenEstateAttrib.DESCRIPTIONS_KEYWORDS, null, false);
		// Features
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_APPLICABILITY, null, false);
		registerSupportedAttribute(OpenEstateAttrib.FEATURES_LIT_UP, null, false);
		// Measures
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_CAR_PARKING_AREA, null, true);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_WIDTH, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_LENGTH, null, false);
		registerSupportedAttribute(OpenEstateAttrib.MEASURES_HEIGHT, null, false);
		// Price data
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PURCHASE_PRICE, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES, new OpenEstateAction[] { OpenEstateAction.RENT }, true);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_BASIC_RENT, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
		// The VAT entries pass null and false, while the registration fee on the next lines is
		// tied to PURCHASE.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_VAT, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_RATE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_VAT_VALUE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE, new OpenEstateAction[] { OpenEstateAction.PURCHASE }, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_MARKET_VALUE, new OpenEstateAction[] { OpenEstateAction.AUCTION }, true);
		// Lowest bid is tied to AUCTION and passes false, while market value before it passes
		// true.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_LOWEST_BID, new OpenEstateAction[] { OpenEstateAction.AUCTION }, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SERVICE_CHARGES, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_NEGOTIABLE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_SPECIAL_OFFER, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_TAKEOVER_COSTS, null, false);
		// Both deposit entries name RENT only, because no lease action is registered.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT, new OpenEstateAction[] { OpenEstateAction.RENT }, false);
		// The agent fee entries pass null and false and end the constructor; no surroundings
		// entries follow for this type.
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT, null, false);
		registerSupportedAttribute(OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED, null, false);
	}

}
