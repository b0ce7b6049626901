package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.BuildableAccordingTo;
import com.jallalio.openestate.impl.attribs.administration.BuildableWith;
import com.jallalio.openestate.impl.attribs.administration.NonSmoker;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.PurchasePricePerArea;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceChargesPerArea;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRatePer;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomeActualPerAnnum;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomeDebitPerAnnum;
import com.jallalio.openestate.impl.utils.AbstractConverter;

import java.math.BigDecimal;
import java.util.List;
import org.openestate.is24.restapi.xml.common.Currency;
import org.openestate.is24.restapi.xml.common.MarketingType;
import org.openestate.is24.restapi.xml.common.ObjectFactory;
import org.openestate.is24.restapi.xml.common.Price;
import org.openestate.is24.restapi.xml.common.PriceIntervalType;
import org.openestate.is24.restapi.xml.common.PublishChannel;
import org.openestate.is24.restapi.xml.common.PublishChannels;
import org.openestate.is24.restapi.xml.common.ShortTermAccommodationType;
import org.openestate.is24.restapi.xml.common.SiteConstructibleType;
import org.openestate.is24.restapi.xml.common.SiteRecommendedUseForTradeType;
import org.openestate.is24.restapi.xml.common.SiteRecommendedUseForTradeTypes;
import org.openestate.is24.restapi.xml.common.SiteRecommendedUseType;
import org.openestate.is24.restapi.xml.common.SiteRecommendedUseTypes;
import org.openestate.is24.restapi.xml.common.SmokingAllowedType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Provides a method to create a new XML document for the REST API of the
 * German real estate broker "ImmobilienScout24".
 * 
 */
public class Is24RestWriter extends AbstractConverter {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(Is24RestWriter.class);

    /**
     * Builds the main price of the estate for its action (purchase, rent, short term rent, lease
     * or emphyteusis). Returns null only when the estate has no action. In every other case a
     * Price is returned, but its value and marketing type may be unset if no positive amount was
     * found. When hidePrices is set and the estate hides its prices, the value is zero.
     */
    protected Price getEstatePrice(final EstateImpl estate,
    		final List<OpenEstateType> types,
    		final boolean hidePrices, final boolean marketLeaseAsRent) {
    	
        ObjectFactory factory = new ObjectFactory();
        
        // Assert action
        OpenEstateAction action = estate.getAction();
        // Without an action the marketing type and interval can't be chosen, so no price is
        // produced.
        if (action == null) return null;
        
        // Create new XML price object
        Price price = factory.createPrice();
        
        // Set currency of estate (optional)
        try {
			price.setCurrency( Currency.fromValue(estate.getCurrency().getCurrencyCode()) );
		} catch (Exception e) {
			LOGGER.warn("Can't set currency (" + estate.getCurrency() + ")!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
		}
    	
    	if (OpenEstateAction.PURCHASE.equals(action)) {
    		price.setPriceIntervalType(PriceIntervalType.ONE_TIME_CHARGE);
    		// Hidden prices are sent as zero only when the caller asks for it with hidePrices and
    		// the estate itself is marked hidden; both conditions must hold.
    		if (hidePrices && estate.isHiddenPrices()) {
    			price.setMarketingType(MarketingType.PURCHASE);
    			price.setValue(BigDecimal.ZERO);
    		} else {
				BigDecimal purchasePrice = PurchasePrice.getAsBigDecimal(estate);
				// A positive total purchase price has priority; the price per square metre is only
				// used when the total is missing or not positive.
				if ((purchasePrice != null) && (purchasePrice.compareTo(BigDecimal.ZERO) > 0)) {
					price.setMarketingType(MarketingType.PURCHASE);
					price.setValue(purchasePrice);
				} else {
					BigDecimal purchasePricePerSqm = PurchasePricePerArea.getAsBigDecimal(estate);
					if ((purchasePricePerSqm != null) && (purchasePricePerSqm.compareTo(BigDecimal.ZERO) > 0)) {
						price.setMarketingType(MarketingType.PURCHASE_PER_SQM);
						price.setValue(purchasePricePerSqm);
					}
				}
    		}
    	}
    	
    	else if (OpenEstateAction.RENT.equals(action)) {
			// A piece of land is rented per year, every other type per month.
			if (types.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
				price.setPriceIntervalType(PriceIntervalType.YEAR);
			} else {
				price.setPriceIntervalType(PriceIntervalType.MONTH);
			}
    		if (hidePrices && estate.isHiddenPrices()) {
    			price.setMarketingType(MarketingType.RENT);
    			price.setValue(BigDecimal.ZERO);
    		} else {
				// Reads the rent excluding service charges despite the variable name; a missing or
				// non-positive value falls back to the per-square-metre rent below.
				BigDecimal rentIncludingServcieCharges = RentExcludingServiceCharges.getAsBigDecimal(estate);
				if ((rentIncludingServcieCharges != null) && (rentIncludingServcieCharges.compareTo(BigDecimal.ZERO) > 0)) {
					price.setMarketingType(MarketingType.RENT);
					price.setValue(rentIncludingServcieCharges);
				} else {
					BigDecimal rentIncludingServiceChargesPerSqm = RentExcludingServiceChargesPerArea.getAsBigDecimal(estate);
					if ((rentIncludingServiceChargesPerSqm != null) && (rentIncludingServiceChargesPerSqm.compareTo(BigDecimal.ZERO) > 0)) {
						price.setMarketingType(MarketingType.RENT_PER_SQM);
						price.setValue(rentIncludingServiceChargesPerSqm);
					}
				}
    		}
    	}
    	
    	else if (OpenEstateAction.SHORT_TERM_RENT.equals(action)) {
    		// The marketing type is set to RENT first so it stays set when the value is hidden or
    		// the flat rate is used; the fallback branch may overwrite it with RENT_PER_SQM.
    		price.setMarketingType(MarketingType.RENT);
    		if (hidePrices && estate.isHiddenPrices()) {
    			price.setPriceIntervalType(PriceIntervalType.MONTH);
    			price.setValue(BigDecimal.ZERO);
    		} else {
				BigDecimal rentFlatrate = RentFlatRate.getAsBigDecimal(estate);
				if ((rentFlatrate != null) && (rentFlatrate.compareTo(BigDecimal.ZERO) > 0)) {
					price.setValue(rentFlatrate);
					// The flat rate interval follows the estate's RentFlatRatePer option; an unset
					// or unknown option is sent as MONTH.
					RentFlatRatePer.Option per = RentFlatRatePer.get(estate);
					if (RentFlatRatePer.Option.DAY.equals(per)) {
						price.setPriceIntervalType(PriceIntervalType.DAY);
					}
					else if (RentFlatRatePer.Option.MONTH.equals(per)) {
						price.setPriceIntervalType(PriceIntervalType.MONTH);
					}
					else if (RentFlatRatePer.Option.WEEK.equals(per)) {
						price.setPriceIntervalType(PriceIntervalType.WEEK);
					}
					else if (RentFlatRatePer.Option.YEAR.equals(per)) {
						price.setPriceIntervalType(PriceIntervalType.YEAR);
					}
					else {
						price.setPriceIntervalType(PriceIntervalType.MONTH);
					}
				} else {
					// No flat rate is given, so this falls back to the same monthly rent logic as
					// a regular rental, with RENT or RENT_PER_SQM as the marketing type.
					price.setPriceIntervalType(PriceIntervalType.MONTH);
					BigDecimal rentIncludingServcieCharges = RentExcludingServiceCharges.getAsBigDecimal(estate);
					if ((rentIncludingServcieCharges != null) && (rentIncludingServcieCharges.compareTo(BigDecimal.ZERO) > 0)) {
						price.setMarketingType(MarketingType.RENT);
						price.setValue(rentIncludingServcieCharges);
					} else {
						BigDecimal rentIncludingServiceChargesPerSqm = RentExcludingServiceChargesPerArea.getAsBigDecimal(estate);
						if ((rentIncludingServiceChargesPerSqm != null) && (rentIncludingServiceChargesPerSqm.compareTo(BigDecimal.ZERO) > 0)) {
							price.setMarketingType(MarketingType.RENT_PER_SQM);
							price.setValue(rentIncludingServiceChargesPerSqm);
						}
					}
				}
    		}
    	}
    	
    	else if (OpenEstateAction.LEASE.equals(action)) {
			// A piece of land is leased per year, every other type per month.
			if (types.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
				price.setPriceIntervalType(PriceIntervalType.YEAR);
			} else {
				price.setPriceIntervalType(PriceIntervalType.MONTH);
			}
			// With marketLeaseAsRent the lease is published as an ordinary rent offer. Both
			// branches copy the Lease value unchecked, so it may be null, zero or negative, unlike
			// the purchase and rent branches which only accept positive values.
			if (marketLeaseAsRent) {
				price.setMarketingType(MarketingType.RENT);
	    		if (hidePrices && estate.isHiddenPrices()) {
	    			price.setValue(BigDecimal.ZERO);
	    		} else {
	    			price.setValue(Lease.getAsBigDecimal(estate));
	    		}
			} else {
				price.setMarketingType(MarketingType.LEASE);
	    		if (hidePrices && estate.isHiddenPrices()) {
	    			price.setValue(BigDecimal.ZERO);
	    		} else {
	    			price.setValue(Lease.getAsBigDecimal(estate));
	    		}
			}
    	}
    	
    	else if (OpenEstateAction.EMPHYTEUSIS.equals(action)) {
			// A piece of land is charged per year for emphyteusis, every other type per month.
			if (types.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
				price.setPriceIntervalType(PriceIntervalType.YEAR);
			} else {
				price.setPriceIntervalType(PriceIntervalType.MONTH);
			}
			price.setMarketingType(MarketingType.LEASEHOLD);
    		if (hidePrices && estate.isHiddenPrices()) {
    			price.setValue(BigDecimal.ZERO);
    		} else {
    			price.setValue(Lease.getAsBigDecimal(estate));
    		}
    	}
    	
    	// Return new XML price object
    	return price;
    }

	/**
	 * Always returns the same two channels, whatever the estate, with the fixed ids 10000 and
	 * 10001.
	 */
	protected PublishChannels getEstatePublishChannels(final EstateImpl estate) {
    	ObjectFactory factory = new ObjectFactory();
    	
    	// Create necessary XML objects
    	PublishChannels channels = factory.createPublishChannels();
    	
    	// Add channel "Immobilienscout24"
    	PublishChannel channel10 = factory.createPublishChannel();
    	channel10.setId( new Long(10000) );
    	channel10.setTitle("Immobilienscout24");
    	channels.getPublishChannel().add(channel10);
    	
    	// Add channel "homepage"
    	PublishChannel channel11 = factory.createPublishChannel();
    	channel11.setId( new Long(10001) );
    	channel11.setTitle("Homepage");
    	channels.getPublishChannel().add(channel11);
    	
    	// Return new XML publish channels object
    	return channels;
    }
    
    protected Price getEstatePurchasePrice(final EstateImpl estate) {
    	ObjectFactory factory = new ObjectFactory();
    	
    	// Create necessary XML objects
    	Price price = null;
    	
    	BigDecimal priceValue = PurchasePrice.getAsBigDecimal(estate);
		// compareTo returns only -1, 0 or 1, so ">= 1" means strictly greater than zero. A null,
		// zero or negative price yields null instead of a Price object, and callers must handle
		// that.
		if ((priceValue != null) && (priceValue.compareTo(BigDecimal.ZERO) >= 1)) {
			price = factory.createPrice();
			price.setPriceIntervalType(PriceIntervalType.ONE_TIME_CHARGE);
			price.setMarketingType(MarketingType.PURCHASE);
			price.setValue(priceValue);
			try {
				price.setCurrency( Currency.fromValue(estate.getCurrency().getCurrencyCode()) );
			} catch (Exception e) {
				LOGGER.warn("Can't set currency!");
				LOGGER.warn("> " + e.getLocalizedMessage(), e);
			}
		}
    	
    	// Return new XML price object
    	return price;
    }
    
    /**
     * Returns a one time per-square-metre purchase price, or null unless the value is strictly
     * positive.
     */
    protected Price getEstatePurchasePricePerSqm(final EstateImpl estate) {
    	ObjectFactory factory = new ObjectFactory();
    	
    	// Create necessary XML objects
    	Price price = null;
    	
    	BigDecimal priceValue = PurchasePricePerArea.getAsBigDecimal(estate);
		if ((priceValue != null) && (priceValue.compareTo(BigDecimal.ZERO) >= 1)) {
			price = factory.createPrice();
			price.setPriceIntervalType(PriceIntervalType.ONE_TIME_CHARGE);
			price.setMarketingType(MarketingType.PURCHASE_PER_SQM);
			price.setValue(priceValue);
			try {
				price.setCurrency( Currency.fromValue(estate.getCurrency().getCurrencyCode()) );
			} catch (Exception e) {
				LOGGER.warn("Can't set currency!");
				LOGGER.warn("> " + e.getLocalizedMessage(), e);
			}
		}
    	
    	// Return new XML price object
    	return price;
    }
    
    /**
     * Returns the actual yearly rental income as a yearly price, or null unless the value is
     * strictly positive. No marketing type is set.
     */
    protected Price getEstateRentalIncomeActual(final EstateImpl estate) {
    	ObjectFactory factory = new ObjectFactory();

    	// Create necessary XML objects
    	Price price = null;
    	
    	BigDecimal priceValue = RentalIncomeActualPerAnnum.getAsBigDecimal(estate);
		if ((priceValue != null) && (priceValue.compareTo(BigDecimal.ZERO) >= 1)) {
			price = factory.createPrice();
			price.setPriceIntervalType(PriceIntervalType.YEAR);
			price.setValue(priceValue);
			try {
				price.setCurrency( Currency.fromValue(estate.getCurrency().getCurrencyCode()) );
			} catch (Exception e) {
				LOGGER.warn("Can't set currency!");
				LOGGER.warn("> " + e.getLocalizedMessage(), e);
			}
		}
    	
    	// Return new XML price object
    	return price;
    }
    
    /**
     * Returns the target yearly rental income as a yearly price, or null unless the value is
     * strictly positive. No marketing type is set.
     */
    protected Price getEstateRentalIncomeDebit(final EstateImpl estate) {
    	ObjectFactory factory = new ObjectFactory();
    	
    	// Create necessary XML objects
    	Price price = null;
    	
    	BigDecimal priceValue = RentalIncomeDebitPerAnnum.getAsBigDecimal(estate);
		if ((priceValue != null) && (priceValue.compareTo(BigDecimal.ZERO) >= 1)) {
			price = factory.createPrice();
			price.setPriceIntervalType(PriceIntervalType.YEAR);
			price.setValue(priceValue);
			try {
				price.setCurrency( Currency.fromValue(estate.getCurrency().getCurrencyCode()) );
			} catch (Exception e) {
				LOGGER.warn("Can't set currency!");
				LOGGER.warn("> " + e.getLocalizedMessage(), e);
			}
		}
    	
    	// Return new XML price object
    	return price;
    }
    
    protected ShortTermAccommodationType getEstateShortTermAccommodationType(final EstateImpl estate,
    		final List<OpenEstateType> types) {
 
    	// Walks the types from last to first, so the last matching type in the list wins. For
    	// example [HOUSE, APARTMENT] gives APARTMENT.
    	for (int i=types.size()-1; i>-1; i--) {
    		OpenEstateType type = types.get(i);
    		if (OpenEstateType.APARTMENT.equals(type)) return ShortTermAccommodationType.APARTMENT;
    		if (OpenEstateType.HOUSE.equals(type)) return ShortTermAccommodationType.HOUSE;
    		if (OpenEstateType.RESIDENCE.equals(type)) return ShortTermAccommodationType.FLAT;
    		if (OpenEstateType.ROOM.equals(type)) return ShortTermAccommodationType.ROOM;
    	}
    	
    	// FLAT is the fallback when no type in the list maps to a short term accommodation type,
    	// including an empty list.
    	return ShortTermAccommodationType.FLAT;
    }
    
    /**
     * Maps the BuildableWith options of the estate to commercial recommended uses. Options without
     * a mapping here are ignored.
     */
    protected SiteRecommendedUseForTradeTypes getEstateSiteRecommendedUseForTradeTypes(final EstateImpl estate) {
    	ObjectFactory factory = new ObjectFactory();
    	
    	List<BuildableWith.Option> utiles = BuildableWith.getAsList(estate);
    	
    	SiteRecommendedUseForTradeTypes xml = factory.createSiteRecommendedUseForTradeTypes();
    	if (utiles.contains(BuildableWith.Option.FARMLAND)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.FARMLAND );
    	}
		if (utiles.contains(BuildableWith.Option.DEVELOPMENT_AREA)) {
			xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.FUTURE_DEVELOPMENT_LAND );
    	}
    	if (utiles.contains(BuildableWith.Option.JETTY)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.MOORAGE );
    	}
    	if (utiles.contains(BuildableWith.Option.OFFICE)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.OFFICE );
    	}
    	if (utiles.contains(BuildableWith.Option.CAMPING)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.CAMPING );
    	}
    	if (utiles.contains(BuildableWith.Option.RETAIL_LARGE)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.BIG_STORE );
    	}
    	if (utiles.contains(BuildableWith.Option.RETAIL_SMALL)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.LITTLE_STORE );
    	}
    	if (utiles.contains(BuildableWith.Option.GARAGE)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.GARAGE );
    	}
    	if (utiles.contains(BuildableWith.Option.GARDEN)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.GARDEN );
    	}
    	if (utiles.contains(BuildableWith.Option.GASTRONOMY)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.GASTRONOMY );
    	}
    	if (utiles.contains(BuildableWith.Option.BUSINESS_BIG)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.BUSINESS );
    	}
    	if (utiles.contains(BuildableWith.Option.HOTEL)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.HOTEL );
    	}
    	if (utiles.contains(BuildableWith.Option.INDUSTRY)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.INDUSTRY );
    	}
    	if (utiles.contains(BuildableWith.Option.NO_DEVELOPMENT)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.NO_DEVELOPMENT );
    	}
    	if (utiles.contains(BuildableWith.Option.BUSINESS_SMALL)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.SMALL_BUSINESS );
    	}
    	if (utiles.contains(BuildableWith.Option.WAREHOUSE)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.STOCK );
    	}
    	if (utiles.contains(BuildableWith.Option.FRUIT_PLANTING)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.ORCHARD );
    	}
    	if (utiles.contains(BuildableWith.Option.PARKING_STRUCTURE)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.CAR_PARK );
    	}
    	if (utiles.contains(BuildableWith.Option.PRODUCTION)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.PRODUCTION );
    	}
    	// CAR_PARKING_SPACES maps to GARAGE, the same value as the GARAGE option, so both options
    	// together add GARAGE twice.
    	if (utiles.contains(BuildableWith.Option.CAR_PARKING_SPACES)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.GARAGE );
    	}
    	if (utiles.contains(BuildableWith.Option.FOREST)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.FORREST );
    	}
    	// Always leaves at least one entry in the list: NO_INFORMATION is added only when no
    	// option matched.
    	if (xml.getSiteRecommendedUseForTradeType().isEmpty()) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.NO_INFORMATION );
    	}
    	return xml;
    }
    
    /**
     * Maps the BuildableWith options of the estate to residential recommended uses. Options
     * without a mapping here are ignored.
     */
    protected SiteRecommendedUseTypes getEstateSiteRecommendedUseTypes(final EstateImpl estate) {
    	ObjectFactory factory = new ObjectFactory();
    	
    	List<BuildableWith.Option> utiles = BuildableWith.getAsList(estate);
    	
    	SiteRecommendedUseTypes xml = factory.createSiteRecommendedUseTypes();
    	if (utiles.contains(BuildableWith.Option.DEVELOPMENT_AREA)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.FUTURE_DEVELOPMENT_LAND );
    	}
    	if (utiles.contains(BuildableWith.Option.DUPLEX_HOUSE)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.TWINHOUSE );
    	}
    	if (utiles.contains(BuildableWith.Option.SINGLE_FAMILY_HOUSE)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.SINGLE_FAMILY_HOUSE );
    	}
    	if (utiles.contains(BuildableWith.Option.GARAGE)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.GARAGE );
    	}
    	if (utiles.contains(BuildableWith.Option.GARDEN)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.GARDEN );
    	}
    	if (utiles.contains(BuildableWith.Option.NO_DEVELOPMENT)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.NO_DEVELOPMENT );
    	}
    	if (utiles.contains(BuildableWith.Option.MULTI_FAMILY_HOUSE)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.APARTMENT_BUILDING );
    	}
    	if (utiles.contains(BuildableWith.Option.FRUIT_PLANTING)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.ORCHARD );
    	}
    	if (utiles.contains(BuildableWith.Option.PARKING_STRUCTURE)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.PARKING_SPACE );
    	}
    	if (utiles.contains(BuildableWith.Option.TERRACED_HOUSE)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.TERRACE_HOUSE );
    	}
    	// PARKING_STRUCTURE and CAR_PARKING_SPACES both map to PARKING_SPACE, so selecting both
    	// adds it twice.
    	if (utiles.contains(BuildableWith.Option.CAR_PARKING_SPACES)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.PARKING_SPACE );
    	}
    	if (utiles.contains(BuildableWith.Option.VILLA)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.VILLA );
    	}
    	if (utiles.contains(BuildableWith.Option.FOREST)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.FORREST );
    	}
    	// Always leaves at least one entry in the list: NO_INFORMATION is added only when no
    	// option matched.
    	if (xml.getSiteRecommendedUseType().isEmpty()) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.NO_INFORMATION );
    	}
    	return xml;
    }
    
    /**
     * The NonSmoker option YES means smoking is unwanted and NO means it is allowed; an unset
     * option gives NO_INFORMATION.
     */
    protected SmokingAllowedType getEstateSmokingAllowedType(final EstateImpl estate) {
    	
    	NonSmoker.Option xEmporte = NonSmoker.get(estate);
		
		if (NonSmoker.Option.YES.equals(xEmporte)) {
			return SmokingAllowedType.UNWANTED;
		} else if (NonSmoker.Option.NO.equals(xEmporte)) {
			return SmokingAllowedType.ALLOWED;
		} else {
			return SmokingAllowedType.NO_INFORMATION;
		}
    }
	
	/**
	 * Any BuildableAccordingTo option not listed here, or an unset option, gives NO_INFORMATION.
	 */
	protected SiteConstructibleType getEstateSiteConstructibleType(final EstateImpl estate) {
		BuildableAccordingTo.Option xEmporte = BuildableAccordingTo.get(estate);
		if (BuildableAccordingTo.Option.BINDING_SITE_PLAN.equals(xEmporte)) {
			return SiteConstructibleType.CONSTRUCTIONPLAN;
		} else if (BuildableAccordingTo.Option.NEIGHBORING_DEVELOPMENT.equals(xEmporte)) {
			return SiteConstructibleType.NEIGHBOURCONSTRUCTION;
		} else if (BuildableAccordingTo.Option.PERIPHERY_DEVELOPMENT.equals(xEmporte)) {
			return SiteConstructibleType.EXTERNALAREA;
		} else {
			return SiteConstructibleType.NO_INFORMATION;
		}
	}
}
