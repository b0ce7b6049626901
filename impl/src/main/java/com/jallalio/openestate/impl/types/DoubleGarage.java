/*
 * Builds the capability set of the double-garage type by giving OpenEstateType.DOUBLE_GARAGE to
 * AbstractTypeImpl and then registering actions and attributes through the inherited register
 * methods. The actions are the same three as the carport type (AUCTION, PURCHASE and RENT),
 * followed by 54 attribute entries. Those entries match the carport list entry for entry, with the
 * same action arrays, flags and order; only the type constant differs. The final class has no
 * state of its own, so each instance ends up with this list once its constructor returns.
 */
package com.jallalio.openestate.impl.types;

import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;

/**
 * Implements the specific capability set for {@link OpenEstateType#DOUBLE_GARAGE}
 * objects.
 */
public final class DoubleGarage extends AbstractTypeImpl {

	/**
	 * The whole capability set is registered here in one pass. Adding, removing or re-flagging an
	 * entry changes what every DoubleGarage instance reports.
	 */
	public DoubleGarage() {
		// The super call must come first in Java, so the type constant reaches the base before any
		// registration.
		super( OpenEstateType.DOUBLE_GARAGE );

		// These three actions cover every action array used below. No attribute names an action
		// missing from this list.
		this.registerSupportedAction( OpenEstateAction.AUCTION );
		this.registerSupportedAction( OpenEstateAction.PURCHASE );
		this.registerSupportedAction( OpenEstateAction.RENT );

		// Entries with null as the second argument carry no action list. Here that applies to 33
		// of the 54 entries, while the other 21 each name a single action.
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_BEGIN_DATE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_CHARGE_END_DATE , null , false );
		// These eleven AUCTION-bound entries run down to ADMINISTRATION_OWNER. The first three are
		// flagged true and the rest false.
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
		// This entry is bound to PURCHASE, not RENT, even though its name refers to renting.
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_RENTED , new OpenEstateAction[]{ OpenEstateAction.PURCHASE } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_BEGIN_DATE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_AVAILABILITY_END_DATE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.ADMINISTRATION_ACCESS_BEGIN_DATE , null , false );
		// This entry is AUCTION-bound and flagged true, like the first three auction entries, even
		// though it appears among the general administration dates.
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
		this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_SECURITY_TECHNOLOGY , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_APPLICABILITY , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.FEATURES_LIT_UP , null , false );
		// This is the only true-flagged entry with a null action list. The seven other true flags
		// are all on action-bound entries.
		this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_CAR_PARKING_AREA , null , true );
		this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_WIDTH , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_LENGTH , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.MEASURES_HEIGHT , null , false );
		// PURCHASE and RENT each get one true-flagged price here. AUCTION gets its price
		// counterpart in PRICES_MARKET_VALUE below.
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PURCHASE_PRICE , new OpenEstateAction[]{ OpenEstateAction.PURCHASE } , true );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_RENT_EXCLUDING_SERVICE_CHARGES , new OpenEstateAction[]{ OpenEstateAction.RENT } , true );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_BASIC_RENT , new OpenEstateAction[]{ OpenEstateAction.RENT } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_VAT , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_RATE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_VAT_VALUE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_PLUS_REGISTRATION_FEE , new OpenEstateAction[]{ OpenEstateAction.PURCHASE } , false );
		// Counting the AUCTION entries: 14 name AUCTION, and 5 of them pass true (three at the
		// top, ADMINISTRATION_AUCTION_DATE and this one).
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_MARKET_VALUE , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , true );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_LOWEST_BID , new OpenEstateAction[]{ OpenEstateAction.AUCTION } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SERVICE_CHARGES , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_NEGOTIABLE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_SPECIAL_OFFER , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_TAKEOVER_COSTS , null , false );
		// The deposit pair is bound to RENT alone, so for this type it does not apply under
		// PURCHASE or AUCTION.
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT , new OpenEstateAction[]{ OpenEstateAction.RENT } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_DEPOSIT_AMOUNT , new OpenEstateAction[]{ OpenEstateAction.RENT } , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_INCLUDING_VAT , null , false );
		this.registerSupportedAttribute( OpenEstateAttrib.PRICES_AGENT_FEE_REQUIRED , null , false );
	}
}
