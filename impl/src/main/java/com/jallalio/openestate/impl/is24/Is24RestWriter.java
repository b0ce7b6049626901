/*
 * Converts an EstateImpl into the object model of the IS24 REST XML library. The general
 * writeEstate(EstateImpl, List) picks one RealEstate subtype from the estate's action, the parent
 * path of its type and its usage options. It fills the fields that every subtype shares, then
 * hands over to the overload for that subtype. Each overload copies attributes through the
 * getEstate… helpers, which turn option values and type lists into the library's enums, and then
 * adds a German message to the caller's list for each required field that is missing. Text values
 * are read in the language set by the constructor, and separate public methods build attachments,
 * links and agent contacts.
 */
package com.jallalio.openestate.impl.is24;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAction;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.administration.GenderOfRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.administration.Usage;
import com.jallalio.openestate.impl.attribs.condition.ConditionType;
import com.jallalio.openestate.impl.attribs.condition.ConstructionPhase;
import com.jallalio.openestate.impl.attribs.descriptions.AgentFeeInformation;
import com.jallalio.openestate.impl.attribs.energy_certificate.Available;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.CreationDate;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.EfficiencyCategory;
import com.jallalio.openestate.impl.attribs.energy_certificate.Type;
import com.jallalio.openestate.impl.attribs.features.AirConditioned;
import com.jallalio.openestate.impl.attribs.features.TypeOfBeaconing;
import com.jallalio.openestate.impl.attribs.prices.AgentFee;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.utils.AbstractConverter;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;
import org.openestate.is24.restapi.xml.common.AirConditioningType;
import org.openestate.is24.restapi.xml.common.ApartmentType;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.BuildingType;
import org.openestate.is24.restapi.xml.common.CommercializationType;
import org.openestate.is24.restapi.xml.common.CompulsoryAuctionType;
import org.openestate.is24.restapi.xml.common.ConstructionPhaseType;
import org.openestate.is24.restapi.xml.common.CourtageInfo;
import org.openestate.is24.restapi.xml.common.Currency;
import org.openestate.is24.restapi.xml.common.EnergyCertificateCreationDate;
import org.openestate.is24.restapi.xml.common.EnergyEfficiencyClass;
import org.openestate.is24.restapi.xml.common.EnergySourceEnev2014;
import org.openestate.is24.restapi.xml.common.EnergySourcesEnev2014;
import org.openestate.is24.restapi.xml.common.FlatMateGenderType;
import org.openestate.is24.restapi.xml.common.HouseTypeBuildingType;
import org.openestate.is24.restapi.xml.common.ObjectFactory;
import org.openestate.is24.restapi.xml.common.Price;
import org.openestate.is24.restapi.xml.common.PriceIntervalType;
import org.openestate.is24.restapi.xml.common.RealEstateCondition;
import org.openestate.is24.restapi.xml.common.YesNoNotApplicableType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.jallalio.openestate.impl.attribs.administration.NonSmoker;
import com.jallalio.openestate.impl.attribs.administration.Pets;
import com.jallalio.openestate.impl.attribs.features.Equipment;
import com.jallalio.openestate.impl.attribs.features.FlooringMaterial;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.features.TypeOfHeating;
import com.jallalio.openestate.impl.attribs.measures.CarParkingType;
import com.jallalio.openestate.impl.attribs.prices.LowestBid;
import com.jallalio.openestate.impl.attribs.prices.MarketValue;
import com.jallalio.openestate.impl.attribs.surroundings.CommercialZone;
import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;
import org.openestate.is24.restapi.xml.common.FlooringType;
import org.openestate.is24.restapi.xml.common.GarageType;
import org.openestate.is24.restapi.xml.common.GastronomyType;
import org.openestate.is24.restapi.xml.common.HeatingTypeEnev2014;
import org.openestate.is24.restapi.xml.common.IndustryType;
import org.openestate.is24.restapi.xml.common.InteriorQuality;
import org.openestate.is24.restapi.xml.common.InvestmentType;
import org.openestate.is24.restapi.xml.common.ItInfrastructureType;
import org.openestate.is24.restapi.xml.common.LocationClassificationType;
import org.openestate.is24.restapi.xml.common.MarketingType;
import org.openestate.is24.restapi.xml.common.OfficeType;
import org.openestate.is24.restapi.xml.common.ParkingSpaceType;
import org.openestate.is24.restapi.xml.common.PetsAllowedType;
import com.jallalio.openestate.impl.attribs.administration.BuildableAccordingTo;
import com.jallalio.openestate.impl.attribs.administration.BuildableWith;
import com.jallalio.openestate.impl.attribs.prices.Lease;
import com.jallalio.openestate.impl.attribs.prices.PurchasePrice;
import com.jallalio.openestate.impl.attribs.prices.PurchasePricePerArea;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceChargesPerArea;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRate;
import com.jallalio.openestate.impl.attribs.prices.RentFlatRatePer;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomeActualPerAnnum;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomeDebitPerAnnum;
import org.openestate.is24.restapi.xml.common.PublishChannel;
import org.openestate.is24.restapi.xml.common.PublishChannels;
import org.openestate.is24.restapi.xml.common.ShortTermAccommodationType;
import org.openestate.is24.restapi.xml.common.SiteConstructibleType;
import org.openestate.is24.restapi.xml.common.SiteRecommendedUseForTradeType;
import org.openestate.is24.restapi.xml.common.SiteRecommendedUseForTradeTypes;
import org.openestate.is24.restapi.xml.common.SiteRecommendedUseType;
import org.openestate.is24.restapi.xml.common.SiteRecommendedUseTypes;
import org.openestate.is24.restapi.xml.common.SmokingAllowedType;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.jallalio.openestate.impl.AgentContactImpl;
import com.jallalio.openestate.impl.EstateAttachmentImpl;
import com.jallalio.openestate.impl.EstateAttachmentType;
import com.jallalio.openestate.impl.EstateLinkImpl;
import com.jallalio.openestate.impl.Gender;
import com.jallalio.openestate.impl.attribs.condition.Development;
import com.jallalio.openestate.impl.attribs.surroundings.SupplyAccess;
import org.openestate.is24.restapi.xml.common.Address;
import org.openestate.is24.restapi.xml.common.Attachment;
import org.openestate.is24.restapi.xml.common.CountryCode;
import org.openestate.is24.restapi.xml.common.CountryRegion;
import org.openestate.is24.restapi.xml.common.Link;
import org.openestate.is24.restapi.xml.common.PDFDocument;
import org.openestate.is24.restapi.xml.common.Picture;
import org.openestate.is24.restapi.xml.common.RealtorContactDetails;
import org.openestate.is24.restapi.xml.common.SalutationType;
import org.openestate.is24.restapi.xml.common.SiteDevelopmentType;
import org.openestate.is24.restapi.xml.common.SpecialPurposeType;
import org.openestate.is24.restapi.xml.common.StoreType;
import org.openestate.is24.restapi.xml.common.StreamingVideo;
import org.openestate.is24.restapi.xml.common.SupplyType;
import org.openestate.is24.restapi.xml.common.TvConnectionType;
import org.openestate.is24.restapi.xml.common.UtilizationTradeSite;
import org.openestate.is24.restapi.xml.common.YesNotApplicableType;
import com.jallalio.openestate.impl.OpenEstateAttribGroup;
import com.jallalio.openestate.impl.attribs.AbstractAttribImpl;
import com.jallalio.openestate.impl.attribs.descriptions.DetailledDescription;
import com.jallalio.openestate.impl.attribs.descriptions.FeatureDescription;
import com.jallalio.openestate.impl.attribs.descriptions.LocationDescription;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.values.AreaValue;
import java.util.ArrayList;
import java.util.Arrays;
import org.openestate.is24.restapi.xml.common.RealEstateState;
import org.openestate.is24.restapi.xml.common.Wgs84Address;
import org.openestate.is24.restapi.xml.common.Wgs84Coordinate;
import org.openestate.is24.restapi.xml.realestates.ApartmentBuy;
import org.openestate.is24.restapi.xml.realestates.ApartmentRent;
import org.openestate.is24.restapi.xml.realestates.AssistedLiving;
import org.openestate.is24.restapi.xml.realestates.CompulsoryAuction;
import org.openestate.is24.restapi.xml.realestates.FlatShareRoom;
import org.openestate.is24.restapi.xml.realestates.GarageBuy;
import org.openestate.is24.restapi.xml.realestates.GarageRent;
import org.openestate.is24.restapi.xml.realestates.Gastronomy;
import org.openestate.is24.restapi.xml.realestates.HouseBuy;
import org.openestate.is24.restapi.xml.realestates.HouseRent;
import org.openestate.is24.restapi.xml.realestates.HouseType;
import org.openestate.is24.restapi.xml.realestates.Industry;
import org.openestate.is24.restapi.xml.realestates.Investment;
import org.openestate.is24.restapi.xml.realestates.LivingBuySite;
import org.openestate.is24.restapi.xml.realestates.LivingRentSite;
import org.openestate.is24.restapi.xml.realestates.Office;
import org.openestate.is24.restapi.xml.realestates.RealEstate;
import org.openestate.is24.restapi.xml.realestates.SeniorCare;
import org.openestate.is24.restapi.xml.realestates.ShortTermAccommodation;
import org.openestate.is24.restapi.xml.realestates.SpecialPurpose;
import org.openestate.is24.restapi.xml.realestates.Store;
import org.openestate.is24.restapi.xml.realestates.TradeSite;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.HolidayProperty;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.administration.Rented;
import com.jallalio.openestate.impl.attribs.administration.WbsRequired;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.features.GardenUse;
import com.jallalio.openestate.impl.attribs.features.Kitchen;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.features.ResidentialServices;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.CommonCharge;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomePerMonth;
import org.openestate.is24.restapi.xml.common.EnergyCertificateAvailability;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.attribs.administration.AuctionCancellationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionModificationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionRecordationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionRepeated;
import com.jallalio.openestate.impl.attribs.administration.AuctionSplitted;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtFileReference;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtName;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtNr;
import com.jallalio.openestate.impl.attribs.administration.LandRegisterNr;
import com.jallalio.openestate.impl.attribs.administration.Owner;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionElectricity;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionHeating;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandElectricity;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandHeating;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.prices.HeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceChargesIncludingHeatingCosts;
import com.jallalio.openestate.impl.attribs.administration.AgeOfFlatmatesMaximal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfFlatmatesMinimal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfRequestedFlatmatesMaximal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfRequestedFlatmatesMinimal;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEndDate;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesFemale;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesMale;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesTotal;
import com.jallalio.openestate.impl.attribs.administration.CountRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.features.Bathroom;
import com.jallalio.openestate.impl.attribs.measures.Height;
import com.jallalio.openestate.impl.attribs.measures.Length;
import com.jallalio.openestate.impl.attribs.measures.Width;
import com.jallalio.openestate.impl.values.LengthValue;
import org.openestate.is24.restapi.xml.common.InternetConnectionType;
import org.openestate.is24.restapi.xml.common.ParkingSituationType;
import org.openestate.is24.restapi.xml.common.TelephoneConnectionType;
import com.jallalio.openestate.impl.attribs.measures.AdministrationArea;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBeds;
import com.jallalio.openestate.impl.attribs.measures.CountGuestroomSeats;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.SeatingArea;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToAirport;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToBusStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMainLineStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMotorway;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToNextTrainStation;
import com.jallalio.openestate.impl.attribs.administration.GrannyFlat;
import com.jallalio.openestate.impl.attribs.features.Crane;
import com.jallalio.openestate.impl.attribs.features.CraneLiftingCapacity;
import com.jallalio.openestate.impl.attribs.features.ElectricalConnectionValue;
import com.jallalio.openestate.impl.attribs.features.FloorLoading;
import com.jallalio.openestate.impl.attribs.features.FreightElevator;
import com.jallalio.openestate.impl.attribs.features.FreightElevatorCapacity;
import com.jallalio.openestate.impl.attribs.features.LiftingPlatform;
import com.jallalio.openestate.impl.attribs.features.Ramp;
import com.jallalio.openestate.impl.attribs.features.WarehouseHeight;
import com.jallalio.openestate.impl.attribs.measures.StorageArea;
import org.openestate.is24.restapi.xml.common.GeoHierarchy;
import com.jallalio.openestate.impl.attribs.administration.BuildableInShortTerm;
import com.jallalio.openestate.impl.attribs.administration.BuildingPermissionAvailable;
import com.jallalio.openestate.impl.attribs.administration.DemolitionRequired;
import com.jallalio.openestate.impl.attribs.administration.EmphyteusisDuration;
import com.jallalio.openestate.impl.attribs.measures.BaseAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.FloorAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.RentableArea;
import com.jallalio.openestate.impl.attribs.prices.PurchasePriceOnAnnualRentalIncome;
import com.jallalio.openestate.impl.attribs.features.CanteenCafeteria;
import com.jallalio.openestate.impl.attribs.measures.OfficeArea;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMaximum;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMinimum;
import com.jallalio.openestate.impl.attribs.administration.PeopleMaximumCount;
import java.math.BigInteger;
import com.jallalio.openestate.impl.attribs.features.CeilingLoad;
import com.jallalio.openestate.impl.attribs.measures.FrontWindowLength;
import com.jallalio.openestate.impl.attribs.measures.SalesArea;

/**
 * Utility class to convert {@link com.jallalio.openestate.impl.EstateImpl}
 * objects to the API specific object model of
 * <a href="https://www.immobilienscout24.de/">Immobilienscout24</a>.
 *
 */
public class Is24RestWriter extends AbstractConverter {

    /**
     * Shared by all methods to log values that cannot be converted, such as currency codes, phone
     * numbers and country codes. After logging, the conversion goes on with the field left empty
     * or set to its default, so these warnings never stop an export.
     */
    private static final Logger LOGGER = LoggerFactory.getLogger(Is24RestWriter.class);

    /**
     * Create a new instance of {@link com.jallalio.openestate.impl.is24.Is24RestWriter}.
     */
    public Is24RestWriter() {
        // Passes the library default locale to the other constructor, so both constructors set the
        // language in the same way.
        this(OpenEstateUtils.DEFAULT_LOCALE);
    }

    /**
     * Create a new instance of {@link com.jallalio.openestate.impl.is24.Is24RestWriter}.
     *
     * @param locale locale, that should be used to read language specific
     *               values from {@link com.jallalio.openestate.impl.EstateImpl};
     *               the default locale is used if null
     */
    public Is24RestWriter(Locale locale) {
        // A null locale falls back to OpenEstateUtils.DEFAULT_LOCALE. The language set here
        // chooses which translation of every text attribute the writers read, for example titles,
        // descriptions, deposit text, floor text and agent fee text.
        this.setOpenEstateLanguage(
                locale != null ? locale : OpenEstateUtils.DEFAULT_LOCALE
        );
    }

    /**
     * Builds the additional-costs price for the commercial subtypes from the service charges
     * attribute. The interval is always MONTH. It returns null when the attribute is missing or
     * negative. Zero passes the check and is written as a zero price. Example: service charges of
     * 150 give a price with value 150 and interval MONTH, plus the estate's currency when that can
     * be mapped.
     */
    protected Price getEstateAdditionalCosts(EstateImpl estate) {

        final ObjectFactory factory = new ObjectFactory();

        // get additional costs
        BigDecimal additionalCosts = ServiceCharges.getAsBigDecimal(estate);
        // compareTo(...) < 0 rejects only negative amounts. Most other price helpers in this class
        // also drop zero.
        if (additionalCosts == null || additionalCosts.compareTo(BigDecimal.ZERO) < 0) {
            return null;
        }

        // set additional costs
        Price additionalCostsPrice = factory.createPrice();
        additionalCostsPrice.setPriceIntervalType(PriceIntervalType.MONTH);
        additionalCostsPrice.setValue(additionalCosts);
        try {
            // Currency.fromValue throws for a code the library enum lacks, and a null currency
            // would throw a NullPointerException here. Both cases are caught below. The price is
            // still returned, but without a currency.
            additionalCostsPrice.setCurrency(Currency.fromValue(estate.getCurrency().getCurrencyCode()));
        } catch (Exception ex) {

            // Log exception. We do not really throw an exception.
            LOGGER.warn("Can't set currency!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        return additionalCostsPrice;
    }

    /**
     * Turns the three states of the air-conditioned Boolean into the library enum. TRUE gives YES,
     * FALSE gives NO, and an unset attribute (null) gives NO_INFORMATION, so the result is never
     * null.
     */
    protected AirConditioningType getEstateAirConditioningType(EstateImpl estate) {

        // get air conditioned
        Boolean option = AirConditioned.get(estate);

        if (Boolean.TRUE.equals(option)) {
            return AirConditioningType.YES;
        } else if (Boolean.FALSE.equals(option)) {
            return AirConditioningType.NO;
        } else {
            return AirConditioningType.NO_INFORMATION;
        }
    }

    /**
     * Walks the type list from its last entry to its first and returns on the first apartment type
     * it knows, so a later entry wins over an earlier one. Example: [RESIDENCE, LOFT] checks LOFT
     * at index 1 first and returns LOFT, while [LOFT, RESIDENCE] hits RESIDENCE first and returns
     * OTHER. A list with no known entry also gives OTHER.
     */
    protected ApartmentType getEstateApartmentType(EstateImpl estate, List<OpenEstateType> types) {
        for (int i = types.size() - 1; i > -1; i--) {

            OpenEstateType type = types.get(i);

            if (OpenEstateType.ATTIC_APARTMENT.equals(type))
                return ApartmentType.ROOF_STOREY;
            else if (OpenEstateType.GROUND_FLOOR_APARTMENT.equals(type))
                return ApartmentType.GROUND_FLOOR;
            else if (OpenEstateType.HIGHER_FLOOR_APARTMENT.equals(type))
                return ApartmentType.APARTMENT;
            else if (OpenEstateType.MEZZANINE.equals(type))
                return ApartmentType.RAISED_GROUND_FLOOR;
            else if (OpenEstateType.LOFT.equals(type))
                return ApartmentType.LOFT;
            else if (OpenEstateType.MAISONETTE.equals(type))
                return ApartmentType.MAISONETTE;
            else if (OpenEstateType.PENTHOUSE_APARTMENT.equals(type))
                return ApartmentType.PENTHOUSE;
            else if (OpenEstateType.RESIDENCE.equals(type))
                return ApartmentType.OTHER;
            else if (OpenEstateType.SOUTERRAIN_APARTMENT.equals(type))
                return ApartmentType.HALF_BASEMENT;
            else if (OpenEstateType.TERRACE_APARTMENT.equals(type))
                return ApartmentType.TERRACED_FLAT;
        }

        return ApartmentType.OTHER;
    }

    /**
     * Same backward walk as the apartment lookup: the last matching entry decides. HOUSE maps to
     * OTHER, so a generic HOUSE placed after a specific house type hides it. TWO_FAMILY_HOUSE and
     * DUPLEX_HOUSE both become MULTI_FAMILY_HOUSE, CASTLE and PALACE both become
     * CASTLE_MANOR_HOUSE, and a list with no match gives OTHER.
     */
    protected BuildingType getEstateBuildingType(EstateImpl estate, List<OpenEstateType> types) {
        for (int i = types.size() - 1; i > -1; i--) {

            OpenEstateType type = types.get(i);

            if (OpenEstateType.FARMHOUSE.equals(type))
                return BuildingType.FARMHOUSE;
            else if (OpenEstateType.SPECIAL_HOUSE.equals(type))
                return BuildingType.SPECIAL_REAL_ESTATE;
            else if (OpenEstateType.BUNGALOW.equals(type))
                return BuildingType.BUNGALOW;
            else if (OpenEstateType.CASTLE.equals(type) || OpenEstateType.PALACE.equals(type))
                return BuildingType.CASTLE_MANOR_HOUSE;
            else if (OpenEstateType.SEMIDETACHED_HOUSE.equals(type))
                return BuildingType.SEMIDETACHED_HOUSE;
            else if (OpenEstateType.SINGLE_FAMILY_HOUSE.equals(type))
                return BuildingType.SINGLE_FAMILY_HOUSE;
            else if (OpenEstateType.MULTI_FAMILY_HOUSE.equals(type))
                return BuildingType.MULTI_FAMILY_HOUSE;
            else if (OpenEstateType.TERRACED_HOUSE_CORNERSIDE.equals(type))
                return BuildingType.END_TERRACE_HOUSE;
            else if (OpenEstateType.TERRACED_HOUSE.equals(type))
                return BuildingType.TERRACE_HOUSE;
            else if (OpenEstateType.TERRACED_HOUSE_MIDDLE.equals(type))
                return BuildingType.MID_TERRACE_HOUSE;
            else if (OpenEstateType.HOUSE.equals(type))
                return BuildingType.OTHER;
            else if (OpenEstateType.VILLA.equals(type))
                return BuildingType.VILLA;
            else if (OpenEstateType.TWO_FAMILY_HOUSE.equals(type) || OpenEstateType.DUPLEX_HOUSE.equals(type))
                return BuildingType.MULTI_FAMILY_HOUSE;
        }

        return BuildingType.OTHER;
    }

    /**
     * Maps the estate action to a commercialization type. altType only matters for LEASE:
     * Industry, Office, SpecialPurpose and Store pass true and get RENT, while Gastronomy and the
     * site writers pass false and get LEASE. SHORT_TERM_RENT becomes RENT as well. AUCTION, a null
     * action and any other action give null, which the callers report as a missing
     * CommercializationType.
     */
    protected CommercializationType getEstateCommercializationType(EstateImpl estate, boolean altType) {

        OpenEstateAction action = estate.getAction();
        if (OpenEstateAction.PURCHASE.equals(action)) {
            return CommercializationType.BUY;
        } else if (OpenEstateAction.LEASE.equals(action)) {
            return altType ? CommercializationType.RENT : CommercializationType.LEASE;
        } else if (OpenEstateAction.EMPHYTEUSIS.equals(action)) {
            return CommercializationType.LEASEHOLD;
        } else if (OpenEstateAction.RENT.equals(action)) {
            return CommercializationType.RENT;
        } else if (OpenEstateAction.SHORT_TERM_RENT.equals(action)) {
            return CommercializationType.RENT;
        }

        return null;
    }

    /**
     * Unlike the backward-walking lookups, this one tests membership in a fixed order, so the
     * precedence is set by the code and not by the order of the list. A list holding both HOUSE
     * and GENERAL_PIECE_OF_LAND gives FAMILY_HOUSE. The COMMERCIAL usage option alone is enough
     * for BUSINESS_AND_YIELD, and anything else falls to GARAGE_AND_OTHER.
     */
    protected CompulsoryAuctionType getEstateCompulsoryAuctionType(EstateImpl estate, List<OpenEstateType> types) {

        // get type of land
        if (types.contains(OpenEstateType.HOUSE)) {
            return CompulsoryAuctionType.FAMILY_HOUSE;
        } else if (types.contains(OpenEstateType.RESIDENCE)) {
            return CompulsoryAuctionType.FREEHOLD_FLAT;
        } else if (types.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
            return CompulsoryAuctionType.LOT;
        } else if (types.contains(OpenEstateType.GENERAL_COMMERCIAL) || Usage.hasOption(estate, Usage.Option.COMMERCIAL)) {
            return CompulsoryAuctionType.BUSINESS_AND_YIELD;
        } else {
            return CompulsoryAuctionType.GARAGE_AND_OTHER;
        }
    }

    /**
     * Several source conditions share one target value. EXCELLENT, WELL_TENDED and GOOD all become
     * WELL_KEPT, and partial and complete renovation both become NEED_OF_RENOVATION. An unset
     * condition or an option not listed gives NO_INFORMATION, so the result is never null.
     */
    protected RealEstateCondition getEstateCondition(EstateImpl estate) {

        // get condition
        ConditionType.Option option = ConditionType.get(estate);

        if (ConditionType.Option.CONDEMNED.equals(option)) {
            return RealEstateCondition.RIPE_FOR_DEMOLITION;
        } else if (ConditionType.Option.EXCELLENT.equals(option)) {
            return RealEstateCondition.WELL_KEPT;
        } else if (ConditionType.Option.FIRST_OCCUPANCY.equals(option)) {
            return RealEstateCondition.FIRST_TIME_USE;
        } else if (ConditionType.Option.FIRST_OCCUPANCY_AFTER_REFURBISHMENT.equals(option)) {
            return RealEstateCondition.FIRST_TIME_USE_AFTER_REFURBISHMENT;
        } else if (ConditionType.Option.WELL_TENDED.equals(option)) {
            return RealEstateCondition.WELL_KEPT;
        } else if (ConditionType.Option.GOOD.equals(option)) {
            return RealEstateCondition.WELL_KEPT;
        } else if (ConditionType.Option.MODERNIZED.equals(option)) {
            return RealEstateCondition.MODERNIZED;
        } else if (ConditionType.Option.AS_APPOINTED.equals(option)) {
            return RealEstateCondition.NEGOTIABLE;
        } else if (ConditionType.Option.AS_GOOD_AS_NEW.equals(option)) {
            return RealEstateCondition.MINT_CONDITION;
        } else if (ConditionType.Option.FULLY_RENOVATED.equals(option)) {
            return RealEstateCondition.FULLY_RENOVATED;
        } else if (ConditionType.Option.PARTIAL_RENOVATION_REQUIRED.equals(option)) {
            return RealEstateCondition.NEED_OF_RENOVATION;
        } else if (ConditionType.Option.COMPLETE_RENOVATION_REQUIRED.equals(option)) {
            return RealEstateCondition.NEED_OF_RENOVATION;
        } else if (ConditionType.Option.FULLY_REFURBISHED.equals(option)) {
            return RealEstateCondition.REFURBISHED;
        } else {
            return RealEstateCondition.NO_INFORMATION;
        }
    }

    /**
     * PLANNED is written as PROJECTED. A missing phase gives NO_INFORMATION rather than null, so
     * HouseBuy always gets a construction phase.
     */
    protected ConstructionPhaseType getEstateConstructionPhaseType(EstateImpl estate) {

        // get type of construction phase
        ConstructionPhase.Option option = ConstructionPhase.get(estate);

        if (ConstructionPhase.Option.COMPLETED.equals(option)) {
            return ConstructionPhaseType.COMPLETED;
        } else if (ConstructionPhase.Option.UNDER_CONSTRUCTION.equals(option)) {
            return ConstructionPhaseType.UNDER_CONSTRUCTION;
        } else if (ConstructionPhase.Option.PLANNED.equals(option)) {
            return ConstructionPhaseType.PROJECTED;
        } else {
            return ConstructionPhaseType.NO_INFORMATION;
        }
    }

    /**
     * Builds the courtage block that every overload marks as required. Each branch below sets
     * hasCourtage to YES or NO, so callers always get a non-null object with the flag set. The
     * free-text note is attached only when the flag is YES.
     */
    protected CourtageInfo getEstateCourtageInfo(EstateImpl estate) {

        final ObjectFactory factory = new ObjectFactory();

        CourtageInfo courtageInfo = factory.createCourtageInfo();
        // The flag is worked out only when the agent-fee attribute exists. Without it the else
        // branch below sets NO.
        if (estate.hasAttribute(OpenEstateAttrib.PRICES_AGENT_FEE)) {

            // set courtage
            String courtage = AgentFee.get(estate, this.getOpenEstateLanguage());
            // The stored courtage is trimmed, and blank text becomes null. The checks below,
            // however, compare the untrimmed text.
            courtageInfo.setCourtage(StringUtils.trimToNull(courtage));

            // set courtage flag
            if (StringUtils.isBlank(courtage)) {
                courtageInfo.setHasCourtage(YesNoNotApplicableType.NO);
            }
            // these German words state that no courtage is charged
            else if (courtage.equalsIgnoreCase("keine")) {
                courtageInfo.setHasCourtage(YesNoNotApplicableType.NO);
            }
            else if (courtage.equalsIgnoreCase("nein")) {
                courtageInfo.setHasCourtage(YesNoNotApplicableType.NO);
            }
            else if (courtage.equalsIgnoreCase("frei")) {
                courtageInfo.setHasCourtage(YesNoNotApplicableType.NO);
            }
            else if (courtage.equalsIgnoreCase("provisionsfrei")) {
                courtageInfo.setHasCourtage(YesNoNotApplicableType.NO);
            } else {
                courtageInfo.setHasCourtage(YesNoNotApplicableType.YES);
            }
        }
        // no info about courtage
        else {
            // With no agent-fee attribute the flag is still set, to NO, so the required
            // HasCourtage check never finds it empty.
            courtageInfo.setHasCourtage(YesNoNotApplicableType.NO);
        }

        // set courtage info
        if (YesNoNotApplicableType.YES.equals(courtageInfo.getHasCourtage())) {
            // The note is read only for YES, so agent-fee information on an estate without
            // courtage is not exported.
            courtageInfo.setCourtageNote(StringUtils.trimToNull(
                    AgentFeeInformation.get(estate, this.getOpenEstateLanguage())
            ));
        }

        return courtageInfo;
    }

    /**
     * Returns the raw Boolean, which may be null. Every writer treats anything other than
     * Boolean.TRUE as "not available yet".
     */
    protected Boolean getEstateEnergyCertificateAvailable(EstateImpl estate) {
        return Available.get(estate);
    }

    /**
     * Maps each efficiency letter one to one, A_PLUS included. An unset or unknown category gives
     * null, and the newer-date branches in the writers then store that null as the efficiency
     * class.
     */
    protected EnergyEfficiencyClass getEstateEnergyCertificateClass(EstateImpl estate) {

        // get energy certificate class
        EfficiencyCategory.Option option = EfficiencyCategory.get(estate);

        if (EfficiencyCategory.Option.A_PLUS.equals(option)) {
            return EnergyEfficiencyClass.A_PLUS;
        } else if (EfficiencyCategory.Option.A.equals(option)) {
            return EnergyEfficiencyClass.A;
        } else if (EfficiencyCategory.Option.B.equals(option)) {
            return EnergyEfficiencyClass.B;
        } else if (EfficiencyCategory.Option.C.equals(option)) {
            return EnergyEfficiencyClass.C;
        } else if (EfficiencyCategory.Option.D.equals(option)) {
            return EnergyEfficiencyClass.D;
        } else if (EfficiencyCategory.Option.E.equals(option)) {
            return EnergyEfficiencyClass.E;
        } else if (EfficiencyCategory.Option.F.equals(option)) {
            return EnergyEfficiencyClass.F;
        } else if (EfficiencyCategory.Option.G.equals(option)) {
            return EnergyEfficiencyClass.G;
        } else if (EfficiencyCategory.Option.H.equals(option)) {
            return EnergyEfficiencyClass.H;
        } else {
            return null;
        }
    }

    /**
     * Sorts the certificate creation date into one of the two date buckets the library uses. A
     * missing date gives NOT_APPLICABLE. The energy sections of the writers only handle the two
     * date buckets, so with NOT_APPLICABLE they write no thermal value and add no message.
     */
    protected EnergyCertificateCreationDate getEstateEnergyCertificateDate(EstateImpl estate) {

        // get energy certificate creation date
        Date creationDate = CreationDate.get(estate);

        if (creationDate == null)
            return EnergyCertificateCreationDate.NOT_APPLICABLE;

        // Calendar.getInstance uses the default time zone, so the threshold is local midnight on
        // the JVM that runs the conversion.
        Calendar threshold2014 = Calendar.getInstance();
        threshold2014.set(2014, Calendar.MAY, 1, 0, 0, 0);
        // Clearing the milliseconds makes the threshold exact. A creation date at exactly that
        // instant is not before it and so falls into FROM_01_MAY_2014.
        threshold2014.set(Calendar.MILLISECOND, 0);
        if (creationDate.before(threshold2014.getTime())) {
            return EnergyCertificateCreationDate.BEFORE_01_MAY_2014;
        }

        return EnergyCertificateCreationDate.FROM_01_MAY_2014;
    }

    /**
     * Only the two known certificate types map. Anything else gives null, and with null the
     * writers skip both the consumption and the demand sections.
     */
    protected BuildingEnergyRatingType getEstateEnergyCertificateType(EstateImpl estate) {

        // get energy certificate type
        Type.Option option = Type.get(estate);

        if (Type.Option.CONSUMPTION.equals(option)) {
            return BuildingEnergyRatingType.ENERGY_CONSUMPTION;
        } else if (Type.Option.DEMAND.equals(option)) {
            return BuildingEnergyRatingType.ENERGY_REQUIRED;
        } else {
            return null;
        }
    }

    /**
     * Picks the demand total for ENERGY_REQUIRED and the consumption total for every other type,
     * null included. Both are read in kWh per square metre and year. Values of zero or less become
     * null. Example: a consumption total of 0 returns null, and 95.5 returns 95.5.
     */
    protected BigDecimal getEstateEnergyValue(EstateImpl estate, BuildingEnergyRatingType type) {

        // get energy value
        BigDecimal energyValue = null;

        if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(type)) {
            energyValue = DemandTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
        } else {
            energyValue = ConsumptionTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
        }

        if (energyValue == null || energyValue.compareTo(BigDecimal.ZERO) <= 0)
            return null;

        return energyValue;
    }

    /**
     * Adds one library energy source for each fuel option found, in the fixed order of the checks
     * below, so the order of the output does not follow the source list. If no option matches, the
     * list gets NO_INFORMATION, so it is never empty.
     */
    protected EnergySourcesEnev2014 getEstateFiringTypes(EstateImpl estate) {

        final ObjectFactory factory = new ObjectFactory();
        EnergySourcesEnev2014 firingTypes = factory.createEnergySourcesEnev2014();

        // get firing types
        List options = TypeOfBeaconing.getAsList(estate);

        if (options.contains(TypeOfBeaconing.Option.COAL)) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.COAL);
        }

        if (options.contains(TypeOfBeaconing.Option.DISTRICT_HEATING)) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.DISTRICT_HEATING);
        }

        if (options.contains(TypeOfBeaconing.Option.ELECTRICS)) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.ELECTRICITY);
        }

        if (options.contains(TypeOfBeaconing.Option.GAS)) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.GAS);
        }

        if (options.contains(TypeOfBeaconing.Option.GEOTHERMICS)) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.GEOTHERMAL);
        }

        if (options.contains(TypeOfBeaconing.Option.LIQUID_GAS)) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.LIQUID_GAS);
        }

        if (options.contains(TypeOfBeaconing.Option.OIL)) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.OIL);
        }

        if (options.contains(TypeOfBeaconing.Option.PELLETS)) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.PELLET_HEATING);
        }

        if (options.contains(TypeOfBeaconing.Option.SOLAR)) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.SOLAR_HEATING);
        }

        if (options.contains(TypeOfBeaconing.Option.WOOD)) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.WOOD);
        }

        if (options.contains(TypeOfBeaconing.Option.WOODCHIPS)) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.WOOD_CHIPS);
        }

        // Fuel options without a mapping here, such as AIR_TO_WATER_HEAT_PUMP, end up in this
        // NO_INFORMATION fallback when they are the only ones given.
        if (firingTypes.getEnergySourceEnev2014().isEmpty()) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.NO_INFORMATION);
        }

        return firingTypes;
    }

    /**
     * Backward walk over the type list: the last known entry decides. Types not listed here, such
     * as TERRACED_HOUSE, give NO_INFORMATION.
     */
    protected HouseTypeBuildingType getEstateHouseTypeBuildingType(EstateImpl estate, List<OpenEstateType> types) {
        for (int i = types.size() - 1; i > -1; i--) {

            OpenEstateType type = types.get(i);

            if (OpenEstateType.MULTI_FAMILY_HOUSE.equals(type)) {
                return HouseTypeBuildingType.APARTMENT_BUILDING;
            } else if (OpenEstateType.BUNGALOW.equals(type)) {
                return HouseTypeBuildingType.BUNGALOW;
            } else if (OpenEstateType.TOWN_HOUSE.equals(type)) {
                return HouseTypeBuildingType.CITY_VILLA;
            } else if (OpenEstateType.COUNTRY_HOUSE.equals(type)) {
                return HouseTypeBuildingType.COUNTRY_HOUSE;
            } else if (OpenEstateType.SINGLE_FAMILY_HOUSE.equals(type)) {
                return HouseTypeBuildingType.ONE_FAMILY_HOUSE;
            } else if (OpenEstateType.SEMIDETACHED_HOUSE.equals(type)) {
                return HouseTypeBuildingType.SEMI_DETACHED_HOUSE;
            } else if (OpenEstateType.DUPLEX_HOUSE.equals(type)) {
                return HouseTypeBuildingType.SEMI_DETACHED_HOUSE_PAIR;
            } else if (OpenEstateType.VILLA.equals(type)) {
                return HouseTypeBuildingType.VILLA;
            }
        }

        return HouseTypeBuildingType.NO_INFORMATION;
    }

    /**
     * A null estate is accepted and treated like "no preference". Any option other than FEMALE or
     * MALE, null included, gives MALE_OR_FEMALE.
     */
    protected FlatMateGenderType getEstateFlatMateGenderType(EstateImpl estate) {
        if (estate == null)
            return FlatMateGenderType.MALE_OR_FEMALE;

        GenderOfRequestedFlatmates.Option option = GenderOfRequestedFlatmates.get(estate);
        if (GenderOfRequestedFlatmates.Option.FEMALE.equals(option)) {
            return FlatMateGenderType.FEMALE;
        }

        if (GenderOfRequestedFlatmates.Option.MALE.equals(option)) {
            return FlatMateGenderType.MALE;
        }

        return FlatMateGenderType.MALE_OR_FEMALE;
    }


    /**
     * Checks groups of materials in a fixed order, so the first group that matches wins, whatever
     * order the list has. Example: [PARQUET, CONCRETE] gives CONCRETE because concrete is tested
     * first. Materials with no group, or an empty list, give NO_INFORMATION.
     */
    protected FlooringType getEstateFlooringType(EstateImpl estate) {
        List<FlooringMaterial.Option> flooringMaterials = FlooringMaterial.getAsList(estate);

        if (flooringMaterials.contains(FlooringMaterial.Option.CONCRETE))
            return FlooringType.CONCRETE;

        if (flooringMaterials.contains(FlooringMaterial.Option.FLOOR_BOARDS)
                || flooringMaterials.contains(FlooringMaterial.Option.FLOOR_BOARDS_POLISHED))
            return FlooringType.PLANKS;

        if (flooringMaterials.contains(FlooringMaterial.Option.EPOXY_RESIN))
            return FlooringType.EPOXY_RESIN;

        if (flooringMaterials.contains(FlooringMaterial.Option.TILES)
                || flooringMaterials.contains(FlooringMaterial.Option.CERAMIC)
                || flooringMaterials.contains(FlooringMaterial.Option.TERRACOTTA))
            return FlooringType.TILES;

        if (flooringMaterials.contains(FlooringMaterial.Option.LAMINATE))
            return FlooringType.LAMINATE;

        if (flooringMaterials.contains(FlooringMaterial.Option.PARQUET))
            return FlooringType.PARQUET;

        if (flooringMaterials.contains(FlooringMaterial.Option.PVC))
            return FlooringType.PVC;

        if (flooringMaterials.contains(FlooringMaterial.Option.STONE)
                || flooringMaterials.contains(FlooringMaterial.Option.GRANITE)
                || flooringMaterials.contains(FlooringMaterial.Option.MARBLE)
                || flooringMaterials.contains(FlooringMaterial.Option.SLATE))
            return FlooringType.STONE;

        // CARPET is tested before CARPET_ANTISTATIC, so an estate listing both is written as
        // CARPET.
        if (flooringMaterials.contains(FlooringMaterial.Option.CARPET))
            return FlooringType.CARPET;

        if (flooringMaterials.contains(FlooringMaterial.Option.CARPET_ANTISTATIC))
            return FlooringType.ANTISTATIC_FLOOR;

        return FlooringType.NO_INFORMATION;
    }

    /**
     * NOT_APPLICABLE covers both an unset attribute and any other option value.
     */
    protected YesNoNotApplicableType getEstateFurnishing(EstateImpl estate) {
        Furnished.Option furnished = Furnished.get(estate);

        if (Furnished.Option.YES.equals(furnished))
            return YesNoNotApplicableType.YES;
        else if (Furnished.Option.NO.equals(furnished))
            return YesNoNotApplicableType.NO;
        else
            return YesNoNotApplicableType.NOT_APPLICABLE;
    }

    /**
     * Backward walk: the last parking-related type in the list decides. Outdoor spaces map to
     * STREET_PARKING. A list without any parking type gives NO_INFORMATION.
     */
    protected GarageType getEstateGarageType(EstateImpl estate, List<OpenEstateType> types) {

        for (int i=types.size()-1; i > -1; i--) {
            OpenEstateType type = types.get(i);

            // external car parking spaces
            if (OpenEstateType.OUTDOOR_CAR_PARKING_SPACE.equals(type))
                return GarageType.STREET_PARKING;
            if (OpenEstateType.CARPORT.equals(type))
                return GarageType.CARPORT;
            if (OpenEstateType.DUPLEX_GARAGE.equals(type))
                return GarageType.DUPLEX;
            if (OpenEstateType.GARAGE.equals(type))
                return GarageType.GARAGE;

            // internal car parking spaces
            if (OpenEstateType.CAR_PARK.equals(type))
                return GarageType.CAR_PARK;
            if (OpenEstateType.UNDERGROUND_CAR_PARK.equals(type))
                return GarageType.UNDERGROUND_GARAGE;
        }

        return GarageType.NO_INFORMATION;
    }

    /**
     * Backward walk with TAVERN as the fallback, so a gastronomy estate with no recognised subtype
     * is written as a tavern, not left without a type. HOSTEL and HOTEL both become HOTEL.
     */
    protected GastronomyType getEstateGastronomyType(EstateImpl estate, List<OpenEstateType> types) {

        for (int i=types.size()-1; i > -1; i--) {
            OpenEstateType type = types.get(i);

            if (OpenEstateType.RESTAURANT_BAR.equals(type))
                return GastronomyType.BAR_LOUNGE;
            if (OpenEstateType.BISTRO_CAFE.equals(type))
                return GastronomyType.CAFE;
            if (OpenEstateType.DISCOTHEQUE.equals(type))
                return GastronomyType.CLUB_DISCO;
            if (OpenEstateType.BUNGALOW.equals(type))
                return GastronomyType.BUNGALOW;
            if (OpenEstateType.HOSPITALITY_INDUSTRY.equals(type))
                return GastronomyType.GUESTS_HOUSE;
            if (OpenEstateType.HOSTEL.equals(type))
                return GastronomyType.HOTEL;
            if (OpenEstateType.HOTEL.equals(type))
                return GastronomyType.HOTEL;
            if (OpenEstateType.GUESTHOUSE.equals(type))
                return GastronomyType.PENSION;
            if (OpenEstateType.RESTAURANT.equals(type))
                return GastronomyType.RESTAURANT;
        }

        return GastronomyType.TAVERN;
    }

    /**
     * Fuel options are tested before heating-system options, so one fuel match hides the system.
     * Example: fuel GAS plus system UNDERFLOOR gives GAS_HEATING. PELLETS and WOODCHIPS share
     * WOOD_PELLET_HEATING. Fuels without a case here, such as COAL or WOOD, fall through to the
     * system checks.
     */
    protected HeatingTypeEnev2014 getEstateHeatingType(EstateImpl estate) {
        List<TypeOfBeaconing.Option> typeOfBeaconing = TypeOfBeaconing.getAsList(estate);
        List<TypeOfHeating.Option> typeOfHeating = TypeOfHeating.getAsList(estate);

        if (typeOfBeaconing.contains(TypeOfBeaconing.Option.DISTRICT_HEATING))
            return HeatingTypeEnev2014.DISTRICT_HEATING;

        if (typeOfBeaconing.contains(TypeOfBeaconing.Option.ELECTRICS))
            return HeatingTypeEnev2014.ELECTRIC_HEATING;

        if (typeOfBeaconing.contains(TypeOfBeaconing.Option.GAS))
            return HeatingTypeEnev2014.GAS_HEATING;

        if (typeOfBeaconing.contains(TypeOfBeaconing.Option.AIR_TO_WATER_HEAT_PUMP))
            return HeatingTypeEnev2014.HEAT_PUMP;

        if (typeOfBeaconing.contains(TypeOfBeaconing.Option.OIL))
            return HeatingTypeEnev2014.OIL_HEATING;

        if (typeOfBeaconing.contains(TypeOfBeaconing.Option.SOLAR))
            return HeatingTypeEnev2014.SOLAR_HEATING;

        if (typeOfBeaconing.contains(TypeOfBeaconing.Option.PELLETS)
                || typeOfBeaconing.contains(TypeOfBeaconing.Option.WOODCHIPS))
            return HeatingTypeEnev2014.WOOD_PELLET_HEATING;

        // Reached only when no fuel option matched. Among the systems, CENTRAL takes precedence
        // over the others.
        if (typeOfHeating.contains(TypeOfHeating.Option.CENTRAL))
            return HeatingTypeEnev2014.CENTRAL_HEATING;

        if (typeOfHeating.contains(TypeOfHeating.Option.SELF_CONTAINED_CENTRAL))
            return HeatingTypeEnev2014.SELF_CONTAINED_CENTRAL_HEATING;

        if (typeOfHeating.contains(TypeOfHeating.Option.OVEN))
            return HeatingTypeEnev2014.STOVE_HEATING;

        if (typeOfHeating.contains(TypeOfHeating.Option.UNDERFLOOR))
            return HeatingTypeEnev2014.FLOOR_HEATING;

        return HeatingTypeEnev2014.NO_INFORMATION;
    }

    /**
     * Backward walk with STORAGE_AREA as the fallback, which is the same value STORAGE_AREA itself
     * maps to.
     */
    protected IndustryType getEstateIndustryType(EstateImpl estate, List<OpenEstateType> types) {

        for (int i=types.size()-1; i > -1; i--) {
            OpenEstateType type = types.get(i);

            if (OpenEstateType.EXHIBITION_AREA.equals(type))
                return IndustryType.SHOWROOM_SPACE;
            if (OpenEstateType.HALL_WAREHOUSE.equals(type))
                return IndustryType.HALL;
            if (OpenEstateType.HIGH_RACK_WAREHOUSE.equals(type))
                return IndustryType.HIGH_LACK_STORAGE;
            if (OpenEstateType.INDUSTRIAL_WAREHOUSE.equals(type))
                return IndustryType.INDUSTRY_HALL;
            if (OpenEstateType.INDUSTRIAL_WAREHOUSE_WITH_OPEN_SPACE.equals(type))
                return IndustryType.INDUSTRY_HALL_WITH_OPEN_AREA;
            if (OpenEstateType.COOLING_HOUSE.equals(type))
                return IndustryType.COLD_STORAGE;
            if (OpenEstateType.COLD_STORAGE_WAREHOUSE.equals(type))
                return IndustryType.MULTIDECK_CABINET_STORAGE;
            if (OpenEstateType.STORAGE_AREA.equals(type))
                return IndustryType.STORAGE_AREA;
            if (OpenEstateType.SERVICE_AREA.equals(type))
                return IndustryType.SERVICE_AREA;
            if (OpenEstateType.FORWARDING_WAREHOUSE.equals(type))
                return IndustryType.SHIPPING_STORAGE;
            if (OpenEstateType.WORKSHOP.equals(type))
                return IndustryType.REPAIR_SHOP;
        }

        return IndustryType.STORAGE_AREA;
    }

    /**
     * Unlike most mappers here, this one returns null for an unset or unknown equipment level.
     * None of the writers checks interior quality as a required field.
     */
    protected InteriorQuality getEstateInteriorQuality(EstateImpl estate) {
        Equipment.Option equipment = Equipment.get(estate);

        if (Equipment.Option.BASIC.equals(equipment))
            return InteriorQuality.SIMPLE;
        else if (Equipment.Option.EXCLUSIVE.equals(equipment))
            return InteriorQuality.SOPHISTICATED;
        else if (Equipment.Option.LUXURY.equals(equipment))
            return InteriorQuality.LUXURY;
        else if (Equipment.Option.STANDARD.equals(equipment))
            return InteriorQuality.NORMAL;

        return null;
    }

    /**
     * Backward walk: the last matching type decides. GENERAL_COMMERCIAL and the fallback both give
     * OTHER, and HOSTEL and HOTEL share HOTEL.
     */
    protected InvestmentType getEstateInvestmentType(EstateImpl estate, List<OpenEstateType> types) {

        for (int i=types.size()-1; i > -1; i--) {
            OpenEstateType type = types.get(i);

            if (OpenEstateType.OFFICE_BUILDING.equals(type))
                return InvestmentType.OFFICE_BUILDING;
            if (OpenEstateType.RESIDENCE.equals(type))
                return InvestmentType.FREEHOLD_FLAT;
            if (OpenEstateType.SINGLE_FAMILY_HOUSE.equals(type))
                return InvestmentType.SINGLE_FAMILY_HOUSE;
            if (OpenEstateType.SHOPPING_CENTER.equals(type))
                return InvestmentType.SHOPPING_CENTRE;
            if (OpenEstateType.LEISURE_SPORTS_FACILITY.equals(type))
                return InvestmentType.LEISURE_FACILITY;
            if (OpenEstateType.GASTRONOMY.equals(type))
                return InvestmentType.RESTAURANT;
            if (OpenEstateType.COMMERCIAL_BUILDING.equals(type))
                return InvestmentType.COMMERCIAL_BUILDING;
            if (OpenEstateType.COMMERCIAL_CENTER.equals(type))
                return InvestmentType.COMMERCIAL_PROPERTY;
            if (OpenEstateType.HALL_WAREHOUSE.equals(type))
                return InvestmentType.HALL_STORAGE;
            if (OpenEstateType.HOSTEL.equals(type) || OpenEstateType.HOTEL.equals(type))
                return InvestmentType.HOTEL;
            if (OpenEstateType.PRODUCTION.equals(type))
                return InvestmentType.INDUSTRIAL_PROPERTY;
            if (OpenEstateType.RETAIL.equals(type))
                return InvestmentType.SHOP_SALES_FLOOR;
            if (OpenEstateType.MULTI_FAMILY_HOUSE.equals(type))
                return InvestmentType.MULTI_FAMILY_HOUSE;
            if (OpenEstateType.SERVICE_CENTER.equals(type))
                return InvestmentType.SERVICE_CENTRE;
            if (OpenEstateType.GENERAL_COMMERCIAL.equals(type))
                return InvestmentType.OTHER;
            if (OpenEstateType.CONSUMER_STORE.equals(type))
                return InvestmentType.SUPERMARKET;
            if (OpenEstateType.HOUSING_COMPLEX.equals(type))
                return InvestmentType.HOUSING_ESTATE;
            if (OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING.equals(type))
                return InvestmentType.LIVING_BUSINESS_HOUSE;
        }

        return InvestmentType.OTHER;
    }

    /**
     * Only the DV_CABLING technics option counts. Absent cabling is written as NO_INFORMATION,
     * never as a "no" value.
     */
    protected ItInfrastructureType getEstateItInfrastructureType(EstateImpl estate) {

        Boolean dvCabling = Technics.hasOption(estate, Technics.Option.DV_CABLING);

        if (Boolean.TRUE.equals(dvCabling))
            return ItInfrastructureType.YES;
        else
            return ItInfrastructureType.NO_INFORMATION;
    }

    /**
     * The 1A/2A and 1B/2B variants collapse into the A and B classes. SHOPPING_CENTER is kept
     * apart, and anything else gives NO_INFORMATION.
     */
    protected LocationClassificationType getEstateLocationClassificationType(EstateImpl estate) {
        CommercialZone.Option locationClass = CommercialZone.get(estate);

        if (CommercialZone.Option.LOCATION_A.equals(locationClass)
                || CommercialZone.Option.LOCATION_1A.equals(locationClass)
                || CommercialZone.Option.LOCATION_2A.equals(locationClass)) {

            return LocationClassificationType.CLASSIFICATION_A;

        } else if (CommercialZone.Option.LOCATION_B.equals(locationClass)
                || CommercialZone.Option.LOCATION_1B.equals(locationClass)
                || CommercialZone.Option.LOCATION_2B.equals(locationClass)) {

            return LocationClassificationType.CLASSIFICATION_B;

        } else if (CommercialZone.Option.SHOPPING_CENTER.equals(locationClass)) {

            return LocationClassificationType.SHOPPING_CENTRE;
        }

        return LocationClassificationType.NO_INFORMATION;
    }

    /**
     * Builds the auction lowest bid as a one-time PURCHASE price. Zero is accepted because the
     * check is >= 0. A missing or negative bid gives null. The fully qualified factory is the same
     * common ObjectFactory class imported above.
     */
    protected Price getEstateLowestBid(EstateImpl estate) {
        org.openestate.is24.restapi.xml.common.ObjectFactory factory =
                new org.openestate.is24.restapi.xml.common.ObjectFactory();
        BigDecimal lowestBid = LowestBid.getAsBigDecimal(estate);

        if ((lowestBid != null) && (lowestBid.compareTo(BigDecimal.ZERO) >= 0)) {
            Price price = factory.createPrice();
            price.setPriceIntervalType(PriceIntervalType.ONE_TIME_CHARGE);
            price.setMarketingType(MarketingType.PURCHASE);
            price.setValue(lowestBid);

            try {
                // A currency that cannot be mapped is logged, and the bid is still returned
                // without a currency.
                price.setCurrency(Currency.fromValue(estate.getCurrency().getCurrencyCode()));
            } catch (Exception ex) {
                Is24RestWriter.LOGGER.warn("Can't set currency!");
                Is24RestWriter.LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }

            return price;
        }

        return null;
    }

    /**
     * Same shape as the lowest bid. A zero market value is built here, but the CompulsoryAuction
     * writer then reports it, because its check needs a value of at least one.
     */
    protected Price getEstateMarketValue(EstateImpl estate) {
        org.openestate.is24.restapi.xml.common.ObjectFactory factory =
                new org.openestate.is24.restapi.xml.common.ObjectFactory();
        BigDecimal marketValue = MarketValue.getAsBigDecimal(estate);

        if ((marketValue != null) && (marketValue.compareTo(BigDecimal.ZERO) >= 0)) {
            Price price = factory.createPrice();
            price.setPriceIntervalType(PriceIntervalType.ONE_TIME_CHARGE);
            price.setMarketingType(MarketingType.PURCHASE);
            price.setValue(marketValue);

            try {
                price.setCurrency(Currency.fromValue(estate.getCurrency().getCurrencyCode()));
            } catch (Exception ex) {
                Is24RestWriter.LOGGER.warn("Can't set currency!");
                Is24RestWriter.LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
            }

            return price;
        }

        return null;
    }

    /**
     * Three-state result: YES gives true, NO and INDIFFERENT both give false, and an unset option
     * gives null. The annotation marks the null Boolean as intended, and ShortTermAccommodation
     * passes it on as "no information".
     */
    @SuppressFBWarnings(value="NP_BOOLEAN_RETURN_NULL", justification="NULL is an expected return value.")
    protected Boolean getEstateNonSmoker(EstateImpl estate) {
        NonSmoker.Option nonSmoker = NonSmoker.get(estate);

        if (NonSmoker.Option.YES.equals(nonSmoker))
            return true;
        else if (NonSmoker.Option.INDIFFERENT.equals(nonSmoker))
            return false;
        else if (NonSmoker.Option.NO.equals(nonSmoker))
            return false;
        else
            return null;
    }

    /**
     * Backward walk with OFFICE as the fallback, so an office estate always gets a type and the
     * required OfficeType check passes.
     */
    protected OfficeType getEstateOfficeType(EstateImpl estate, List<OpenEstateType> types) {

        for (int i=types.size()-1; i > -1; i--) {
            OpenEstateType type = types.get(i);

            if (OpenEstateType.ATELIER.equals(type))
                return OfficeType.STUDIO;
            if (OpenEstateType.OFFICE.equals(type))
                return OfficeType.OFFICE;
            if (OpenEstateType.OFFICE_BUILDING.equals(type))
                return OfficeType.OFFICE_BUILDING;
            if (OpenEstateType.OFFICE_CENTER.equals(type))
                return OfficeType.OFFICE_CENTRE;
            if (OpenEstateType.OFFICE_FLOOR.equals(type))
                return OfficeType.OFFICE_FLOOR;
            if (OpenEstateType.OFFICE_COMMERCIAL_BUILDING.equals(type))
                return OfficeType.OFFICE_AND_COMMERCIAL_BUILDING;
            if (OpenEstateType.COMMERCIAL_CENTER.equals(type))
                return OfficeType.COMMERCIAL_CENTRE;
            if (OpenEstateType.LOFT.equals(type))
                return OfficeType.LOFT;
            if (OpenEstateType.SURGERY.equals(type))
                return OfficeType.SURGERY;
            if (OpenEstateType.SURGERY_FLOOR.equals(type))
                return OfficeType.SURGERY_FLOOR;
            if (OpenEstateType.DOCTORS_OFFICE_HOUSE.equals(type))
                return OfficeType.SURGERY_BUILDING;
            if (OpenEstateType.RESIDENTIAL_COMMERCIAL_BUILDING.equals(type))
                return OfficeType.LIVING_AND_COMMERCIAL_BUILDING;
        }

        return OfficeType.OFFICE;
    }

    /**
     * Options are tested in a fixed order (outdoor, carport, duplex, garage, multi-storey,
     * underground), so an estate listing several gets the first that matches. An empty list gives
     * NO_INFORMATION.
     */
    protected ParkingSpaceType getEstateParkingSpaceType(EstateImpl estate) {
        List<CarParkingType.Option> carParkingType = CarParkingType.getAsList(estate);

        if (carParkingType.contains(CarParkingType.Option.OUTDOOR))
            return ParkingSpaceType.OUTSIDE;
        else if (carParkingType.contains(CarParkingType.Option.CARPORT))
            return ParkingSpaceType.CARPORT;
        else if (carParkingType.contains(CarParkingType.Option.DUPLEX_GARAGE))
            return ParkingSpaceType.DUPLEX;
        else if (carParkingType.contains(CarParkingType.Option.GARAGE))
            return ParkingSpaceType.GARAGE;
        else if (carParkingType.contains(CarParkingType.Option.AT_MULTI_STOREY_CAR_PARK))
            return ParkingSpaceType.CAR_PARK;
        else if (carParkingType.contains(CarParkingType.Option.AT_UNDERGROUND_CAR_PARK))
            return ParkingSpaceType.UNDERGROUND_GARAGE;

        return ParkingSpaceType.NO_INFORMATION;
    }

    /**
     * AS_APPOINTED is checked by a separate if after the if/else chain, but the result is the same
     * as a third else-if. An unset option gives NO_INFORMATION.
     */
    protected PetsAllowedType getEstatePetsAllowedType(EstateImpl estate) {
        Pets.Option pets = Pets.get(estate);

        if (Pets.Option.YES.equals(pets))
            return PetsAllowedType.YES;
        else if (Pets.Option.NO.equals(pets))
            return PetsAllowedType.NO;
        if (Pets.Option.AS_APPOINTED.equals(pets))
            return PetsAllowedType.NEGOTIABLE;

        return PetsAllowedType.NO_INFORMATION;
    }


    /**
     * Builds the main price object from the action. hidePrices lets the estate's hidden-prices
     * flag replace the amount with zero, and marketLeaseAsRent marks LEASE prices as RENT. It
     * returns null only when the action is missing. For any other action an object is returned
     * even when no amount was found, and then value and sometimes marketing type stay unset.
     */
    protected Price getEstatePrice(final EstateImpl estate,
    		final List<OpenEstateType> types,
    		final boolean hidePrices, final boolean marketLeaseAsRent) {
    	
        ObjectFactory factory = new ObjectFactory();
        
        // Assert action
        OpenEstateAction action = estate.getAction();
        // This is the only path that returns null, so the "Price" required checks in the writers
        // fire only for estates without an action.
        if (action == null) return null;
        
        // Create new XML price object
        Price price = factory.createPrice();
        
        // Set currency of estate (optional)
        try {
			// The currency is set before the branches, so even a price with no amount carries it.
			// An unmappable currency is logged, and the price goes on without one.
			price.setCurrency( Currency.fromValue(estate.getCurrency().getCurrencyCode()) );
		} catch (Exception e) {
			LOGGER.warn("Can't set currency (" + estate.getCurrency() + ")!");
			LOGGER.warn("> " + e.getLocalizedMessage(), e);
		}
    	
    	// For a purchase the interval is always ONE_TIME_CHARGE. The total price is preferred over
    	// the price per square metre.
    	if (OpenEstateAction.PURCHASE.equals(action)) {
    		price.setPriceIntervalType(PriceIntervalType.ONE_TIME_CHARGE);
    		// Only writers that pass hidePrices=true (commercial and site subtypes) honour the
    		// estate's hidden flag. Residential writers pass false and always export the real
    		// amount.
    		if (hidePrices && estate.isHiddenPrices()) {
    			price.setMarketingType(MarketingType.PURCHASE);
    			price.setValue(BigDecimal.ZERO);
    		} else {
				BigDecimal purchasePrice = PurchasePrice.getAsBigDecimal(estate);
				// Zero or a missing total falls through to the per-square-metre price. Example:
				// total 0 and 2500 per square metre give PURCHASE_PER_SQM with value 2500. If both
				// are missing, the price keeps only its interval and currency.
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
			// Rent for land is given per year, all other rent per month.
			if (types.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
				price.setPriceIntervalType(PriceIntervalType.YEAR);
			} else {
				price.setPriceIntervalType(PriceIntervalType.MONTH);
			}
    		// A hidden rent keeps marketing type RENT with value zero.
    		if (hidePrices && estate.isHiddenPrices()) {
    			price.setMarketingType(MarketingType.RENT);
    			price.setValue(BigDecimal.ZERO);
    		} else {
				// A missing or non-positive rent excluding service charges falls back to the
				// per-square-metre rent below.
				BigDecimal rentExcludingServiceCharges = RentExcludingServiceCharges.getAsBigDecimal(estate);
				// Positive total rent wins. Otherwise RENT_PER_SQM is used, and when neither is
				// positive the object stays without a marketing type or value.
				if ((rentExcludingServiceCharges != null) && (rentExcludingServiceCharges.compareTo(BigDecimal.ZERO) > 0)) {
					price.setMarketingType(MarketingType.RENT);
					price.setValue(rentExcludingServiceCharges);
				} else {
					BigDecimal rentExcludingServiceChargesPerSqm = RentExcludingServiceChargesPerArea.getAsBigDecimal(estate);
					if ((rentExcludingServiceChargesPerSqm != null) && (rentExcludingServiceChargesPerSqm.compareTo(BigDecimal.ZERO) > 0)) {
						price.setMarketingType(MarketingType.RENT_PER_SQM);
						price.setValue(rentExcludingServiceChargesPerSqm);
					}
				}
    		}
    	}
    	
    	else if (OpenEstateAction.SHORT_TERM_RENT.equals(action)) {
    		// For short-term rent the marketing type is RENT before any amount is looked at. The
    		// per-square-metre fallback below may still change it to RENT_PER_SQM.
    		price.setMarketingType(MarketingType.RENT);
    		// A hidden short-term price is written as zero per MONTH.
    		if (hidePrices && estate.isHiddenPrices()) {
    			price.setPriceIntervalType(PriceIntervalType.MONTH);
    			price.setValue(BigDecimal.ZERO);
    		} else {
				BigDecimal rentFlatrate = RentFlatRate.getAsBigDecimal(estate);
				// A positive flat rate wins, and its interval comes from RentFlatRatePer. Example:
				// a flat rate of 80 per DAY gives value 80, interval DAY. An unset or unknown
				// period falls back to MONTH.
				if ((rentFlatrate != null) && (rentFlatrate.compareTo(BigDecimal.ZERO) > 0)) {
					price.setValue(rentFlatrate);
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
					// Without a flat rate, the short-term price falls back to the same monthly
					// base-rent logic as regular rent.
					price.setPriceIntervalType(PriceIntervalType.MONTH);
					BigDecimal rentExcludingServiceCharges = RentExcludingServiceCharges.getAsBigDecimal(estate);
					if ((rentExcludingServiceCharges != null) && (rentExcludingServiceCharges.compareTo(BigDecimal.ZERO) > 0)) {
						price.setMarketingType(MarketingType.RENT);
						price.setValue(rentExcludingServiceCharges);
					} else {
						BigDecimal rentExcludingServiceChargesPerSqm = RentExcludingServiceChargesPerArea.getAsBigDecimal(estate);
						if ((rentExcludingServiceChargesPerSqm != null) && (rentExcludingServiceChargesPerSqm.compareTo(BigDecimal.ZERO) > 0)) {
							price.setMarketingType(MarketingType.RENT_PER_SQM);
							price.setValue(rentExcludingServiceChargesPerSqm);
						}
					}
				}
    		}
    	}
    	
    	else if (OpenEstateAction.LEASE.equals(action)) {
			// The interval follows the same land-per-year rule as rent.
			if (types.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
				price.setPriceIntervalType(PriceIntervalType.YEAR);
			} else {
				price.setPriceIntervalType(PriceIntervalType.MONTH);
			}
			// Industry, Office, SpecialPurpose, Store and Gastronomy pass marketLeaseAsRent=true,
			// so their lease is marketed as RENT. The site writers pass false and keep LEASE.
			if (marketLeaseAsRent) {
				price.setMarketingType(MarketingType.RENT);
	    		if (hidePrices && estate.isHiddenPrices()) {
	    			price.setValue(BigDecimal.ZERO);
	    		} else {
	    			// The lease amount is written as read, without a positivity check, so it may
	    			// be null or zero.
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
			// An emphyteusis is always marketed as LEASEHOLD. Its amount also comes from the Lease
			// attribute, per year for land and per month otherwise.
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
	 * Returns the same two publish channels for every estate, with the fixed ids and titles below.
	 * The estate argument is not read. The result is never null, so writeEstate always attaches
	 * it.
	 */
	protected PublishChannels getEstatePublishChannels(final EstateImpl estate) {
    	ObjectFactory factory = new ObjectFactory();
    	
    	// Create necessary XML objects
    	PublishChannels channels = factory.createPublishChannels();
    	
    	// Add channel "Immobilienscout24"
    	PublishChannel channel10 = factory.createPublishChannel();
    	// new Long boxes the fixed channel id. The value is the one the library object stores.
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
    
    /**
     * Price for Investment. compareTo(ZERO) >= 1 means strictly positive, because
     * BigDecimal.compareTo returns only -1, 0 or 1. A zero or missing purchase price gives null,
     * which Investment then reports as a missing Price.
     */
    protected Price getEstatePurchasePrice(final EstateImpl estate) {
    	ObjectFactory factory = new ObjectFactory();
    	
    	// Create necessary XML objects
    	Price price = null;
    	
    	BigDecimal priceValue = PurchasePrice.getAsBigDecimal(estate);
		// Example: 250000 compares as 1 and is kept, 0 compares as 0 and is dropped.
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
     * Same positivity rule as the purchase price, but marked PURCHASE_PER_SQM. The interval is
     * still ONE_TIME_CHARGE.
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
     * Actual yearly rental income for Investment. No marketing type is set, only value, YEAR
     * interval and currency. Zero or a missing value gives null.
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
     * Target (debit) yearly rental income, built exactly like the actual income above.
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
    
    /**
     * Backward walk: the last matching entry among APARTMENT, HOUSE, RESIDENCE and ROOM decides.
     * With no match the fallback is FLAT, so the required type check never sees null from here.
     */
    protected ShortTermAccommodationType getEstateShortTermAccommodationType(final EstateImpl estate,
    		final List<OpenEstateType> types) {
 
    	for (int i=types.size()-1; i>-1; i--) {
    		OpenEstateType type = types.get(i);
    		if (OpenEstateType.APARTMENT.equals(type)) return ShortTermAccommodationType.APARTMENT;
    		if (OpenEstateType.HOUSE.equals(type)) return ShortTermAccommodationType.HOUSE;
    		if (OpenEstateType.RESIDENCE.equals(type)) return ShortTermAccommodationType.FLAT;
    		if (OpenEstateType.ROOM.equals(type)) return ShortTermAccommodationType.ROOM;
    	}
    	
    	return ShortTermAccommodationType.FLAT;
    }
    
    /**
     * Turns each buildable-with option into a trade-site use, in the fixed order below. Options
     * without a mapping are ignored. An empty result gets NO_INFORMATION, so the list is never
     * empty.
     */
    protected SiteRecommendedUseForTradeTypes getEstateSiteRecommendedUseForTradeTypes(final EstateImpl estate) {
    	ObjectFactory factory = new ObjectFactory();
    	
    	List<BuildableWith.Option> buildableWith = BuildableWith.getAsList(estate);
    	
    	SiteRecommendedUseForTradeTypes xml = factory.createSiteRecommendedUseForTradeTypes();
    	if (buildableWith.contains(BuildableWith.Option.FARMLAND)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.FARMLAND );
    	}
		if (buildableWith.contains(BuildableWith.Option.DEVELOPMENT_AREA)) {
			xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.FUTURE_DEVELOPMENT_LAND );
    	}
    	if (buildableWith.contains(BuildableWith.Option.JETTY)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.MOORAGE );
    	}
    	if (buildableWith.contains(BuildableWith.Option.OFFICE)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.OFFICE );
    	}
    	if (buildableWith.contains(BuildableWith.Option.CAMPING)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.CAMPING );
    	}
    	if (buildableWith.contains(BuildableWith.Option.RETAIL_LARGE)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.BIG_STORE );
    	}
    	if (buildableWith.contains(BuildableWith.Option.RETAIL_SMALL)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.LITTLE_STORE );
    	}
    	if (buildableWith.contains(BuildableWith.Option.GARAGE)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.GARAGE );
    	}
    	if (buildableWith.contains(BuildableWith.Option.GARDEN)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.GARDEN );
    	}
    	if (buildableWith.contains(BuildableWith.Option.GASTRONOMY)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.GASTRONOMY );
    	}
    	if (buildableWith.contains(BuildableWith.Option.BUSINESS_BIG)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.BUSINESS );
    	}
    	if (buildableWith.contains(BuildableWith.Option.HOTEL)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.HOTEL );
    	}
    	if (buildableWith.contains(BuildableWith.Option.INDUSTRY)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.INDUSTRY );
    	}
    	if (buildableWith.contains(BuildableWith.Option.NO_DEVELOPMENT)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.NO_DEVELOPMENT );
    	}
    	if (buildableWith.contains(BuildableWith.Option.BUSINESS_SMALL)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.SMALL_BUSINESS );
    	}
    	if (buildableWith.contains(BuildableWith.Option.WAREHOUSE)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.STOCK );
    	}
    	if (buildableWith.contains(BuildableWith.Option.FRUIT_PLANTING)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.ORCHARD );
    	}
    	if (buildableWith.contains(BuildableWith.Option.PARKING_STRUCTURE)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.CAR_PARK );
    	}
    	if (buildableWith.contains(BuildableWith.Option.PRODUCTION)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.PRODUCTION );
    	}
    	// CAR_PARKING_SPACES maps to GARAGE, the same value as the GARAGE option, so an estate
    	// with both gets GARAGE twice.
    	if (buildableWith.contains(BuildableWith.Option.CAR_PARKING_SPACES)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.GARAGE );
    	}
    	if (buildableWith.contains(BuildableWith.Option.FOREST)) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.FORREST );
    	}
    	if (xml.getSiteRecommendedUseForTradeType().isEmpty()) {
    		xml.getSiteRecommendedUseForTradeType().add( SiteRecommendedUseForTradeType.NO_INFORMATION );
    	}
    	return xml;
    }
    
    /**
     * Residential counterpart of the trade-site uses, with the same fixed order and the same
     * NO_INFORMATION fallback. Used by the living site writers.
     */
    protected SiteRecommendedUseTypes getEstateSiteRecommendedUseTypes(final EstateImpl estate) {
    	ObjectFactory factory = new ObjectFactory();
    	
    	List<BuildableWith.Option> buildableWith = BuildableWith.getAsList(estate);
    	
    	SiteRecommendedUseTypes xml = factory.createSiteRecommendedUseTypes();
    	if (buildableWith.contains(BuildableWith.Option.DEVELOPMENT_AREA)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.FUTURE_DEVELOPMENT_LAND );
    	}
    	if (buildableWith.contains(BuildableWith.Option.DUPLEX_HOUSE)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.TWINHOUSE );
    	}
    	if (buildableWith.contains(BuildableWith.Option.SINGLE_FAMILY_HOUSE)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.SINGLE_FAMILY_HOUSE );
    	}
    	if (buildableWith.contains(BuildableWith.Option.GARAGE)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.GARAGE );
    	}
    	if (buildableWith.contains(BuildableWith.Option.GARDEN)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.GARDEN );
    	}
    	if (buildableWith.contains(BuildableWith.Option.NO_DEVELOPMENT)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.NO_DEVELOPMENT );
    	}
    	if (buildableWith.contains(BuildableWith.Option.MULTI_FAMILY_HOUSE)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.APARTMENT_BUILDING );
    	}
    	if (buildableWith.contains(BuildableWith.Option.FRUIT_PLANTING)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.ORCHARD );
    	}
    	if (buildableWith.contains(BuildableWith.Option.PARKING_STRUCTURE)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.PARKING_SPACE );
    	}
    	if (buildableWith.contains(BuildableWith.Option.TERRACED_HOUSE)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.TERRACE_HOUSE );
    	}
    	if (buildableWith.contains(BuildableWith.Option.CAR_PARKING_SPACES)) {
    		// PARKING_STRUCTURE and CAR_PARKING_SPACES both add PARKING_SPACE, so an estate with
    		// both options gets it twice.
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.PARKING_SPACE );
    	}
    	if (buildableWith.contains(BuildableWith.Option.VILLA)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.VILLA );
    	}
    	if (buildableWith.contains(BuildableWith.Option.FOREST)) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.FORREST );
    	}
    	if (xml.getSiteRecommendedUseType().isEmpty()) {
    		xml.getSiteRecommendedUseType().add( SiteRecommendedUseType.NO_INFORMATION );
    	}
    	return xml;
    }
    
    /**
     * Unlike getEstateNonSmoker, INDIFFERENT is not treated as "smoking allowed" here. It lands in
     * NO_INFORMATION together with an unset option.
     */
    protected SmokingAllowedType getEstateSmokingAllowedType(final EstateImpl estate) {
    	
    	NonSmoker.Option nonSmoker = NonSmoker.get(estate);
		
		if (NonSmoker.Option.YES.equals(nonSmoker)) {
			return SmokingAllowedType.UNWANTED;
		} else if (NonSmoker.Option.NO.equals(nonSmoker)) {
			return SmokingAllowedType.ALLOWED;
		} else {
			return SmokingAllowedType.NO_INFORMATION;
		}
    }
	
	/**
	 * Only the three known planning bases map. Anything else gives NO_INFORMATION.
	 */
	protected SiteConstructibleType getEstateSiteConstructibleType(final EstateImpl estate) {
		BuildableAccordingTo.Option buildableAccordingTo = BuildableAccordingTo.get(estate);
		if (BuildableAccordingTo.Option.BINDING_SITE_PLAN.equals(buildableAccordingTo)) {
			return SiteConstructibleType.CONSTRUCTIONPLAN;
		} else if (BuildableAccordingTo.Option.NEIGHBORING_DEVELOPMENT.equals(buildableAccordingTo)) {
			return SiteConstructibleType.NEIGHBOURCONSTRUCTION;
		} else if (BuildableAccordingTo.Option.PERIPHERY_DEVELOPMENT.equals(buildableAccordingTo)) {
			return SiteConstructibleType.EXTERNALAREA;
		} else {
			return SiteConstructibleType.NO_INFORMATION;
		}
	}


  /**
   * PARTIALLY, UNDEVELOPED and COMPLETELY map one to one. Other or missing values give
   * NO_INFORMATION.
   */
  protected SiteDevelopmentType getEstateSiteDevelopmentType(EstateImpl estate) {
    final Development.Option dev = Development.get(estate);
    if (Development.Option.PARTIALLY.equals(dev)) {
      return SiteDevelopmentType.DEVELOPED_PARTIALLY;
    } else if (Development.Option.UNDEVELOPED.equals(dev)) {
      return SiteDevelopmentType.NOT_DEVELOPED;
    } else if (Development.Option.COMPLETELY.equals(dev)) {
      return SiteDevelopmentType.DEVELOPED;
    } else {
      return SiteDevelopmentType.NO_INFORMATION;
    }
  }

  /**
   * The fallback is INDUSTRIAL_AREA, the same value GENERAL_COMMERCIAL maps to, so SpecialPurpose
   * never gets a null property type from here.
   */
  protected SpecialPurposeType getEstateSpecialPurposeType(EstateImpl estate, List<OpenEstateType> types) {
    // the last matching type in the list wins
    for (int i = types.size()-1; i > -1; i--) {
      OpenEstateType type = types.get(i);
      if (OpenEstateType.FARM.equals(type)) {
        return SpecialPurposeType.FARM;
      } else if (OpenEstateType.LEISURE_SPORTS_FACILITY.equals(type)) {
        return SpecialPurposeType.LEISURE_FACILITY;
      } else if (OpenEstateType.GENERAL_COMMERCIAL.equals(type)) {
        return SpecialPurposeType.INDUSTRIAL_AREA;
      } else if (OpenEstateType.RIDING_ESTATE.equals(type)) {
        return SpecialPurposeType.HORSE_FARM;
      } else if (OpenEstateType.VINICULTURE.equals(type)) {
        return SpecialPurposeType.VINEYARD;
      } else if (OpenEstateType.WORKSHOP.equals(type)) {
        return SpecialPurposeType.REPAIR_SHOP;
      }
    }

    return SpecialPurposeType.INDUSTRIAL_AREA;
  }

  /**
   * Backward walk. SHOP, STORE, PREMISE and OFFICE_COMMERCIAL_PREMISE all collapse to STORE. The
   * fallback is SALES_AREA, the same value SALES_AREA maps to.
   */
  protected StoreType getEstateStoreType(EstateImpl estate, List<OpenEstateType> types) {
    for (int i = types.size()-1; i > -1; i--) {
      OpenEstateType type = types.get(i);
      if (OpenEstateType.EXHIBITION_AREA.equals(type)) {
        return StoreType.SHOWROOM_SPACE;
      } else if (OpenEstateType.SHOPPING_CENTER.equals(type)) {
        return StoreType.SHOPPING_CENTRE;
      } else if (OpenEstateType.DEPARTMENT_STORE.equals(type)) {
        return StoreType.DEPARTMENT_STORE;
      } else if (OpenEstateType.KIOSK.equals(type)) {
        return StoreType.KIOSK;
      } else if (OpenEstateType.SHOP.equals(type)
      || OpenEstateType.STORE.equals(type)
      || OpenEstateType.PREMISE.equals(type)
      || OpenEstateType.OFFICE_COMMERCIAL_PREMISE.equals(type)) {
        return StoreType.STORE;
      } else if (OpenEstateType.SELF_SERVICE_MARKET.equals(type)) {
        return StoreType.SELF_SERVICE_MARKET;
      } else if (OpenEstateType.SALES_AREA.equals(type)) {
        return StoreType.SALES_AREA;
      } else if (OpenEstateType.SHOWROOM.equals(type)) {
        return StoreType.SALES_HALL;
      }
    }

    return StoreType.SALES_AREA;
  }

  /**
   * Only one supply value is written. It is the first option matched in the fixed order below, so
   * DIRECT_ACCESS hides any other option listed with it.
   */
  protected SupplyType getEstateSupplyType(EstateImpl estate) {
    List<SupplyAccess.Option> supplies = SupplyAccess.getAsList(estate);
    if (supplies.contains(SupplyAccess.Option.DIRECT_ACCESS)) {
      return SupplyType.DIRECT_APPROACH;
    } else if (supplies.contains(SupplyAccess.Option.ALL_DAY)) {
      return SupplyType.FULL_TIME;
    } else if (supplies.contains(SupplyAccess.Option.NO_DIRECT_ACCESS)) {
      return SupplyType.NO_DIRECT_APPROACH;
    } else if (supplies.contains(SupplyAccess.Option.CAR_ACCESS)) {
      return SupplyType.CAR_APPROACH;
    } else if (supplies.contains(SupplyAccess.Option.FROM_BACK_SIDE)) {
      return SupplyType.APPROACH_TO_THE_BACK;
    } else if (supplies.contains(SupplyAccess.Option.FROM_FRONT_SIDE)) {
      return SupplyType.APPROACH_TO_THE_FRONT;
    } else if (supplies.contains(SupplyAccess.Option.MORNING)) {
      return SupplyType.FORENOON;
    } else {
      return SupplyType.NO_INFORMATION;
    }
  }

  /**
   * The combined cable-and-satellite option is tested first. An estate listing both CABLE_TV and
   * SAT_TV but not CABLE_SAT_TV is written as CABLE.
   */
  protected TvConnectionType getEstateTvConnectionType(EstateImpl estate) {
    List<Technics.Option> tech = Technics.getAsList(estate);
    if (tech.contains(Technics.Option.CABLE_SAT_TV)) {
      return TvConnectionType.CABLE_AND_SATELLITE;
    } else if (tech.contains(Technics.Option.CABLE_TV)) {
      return TvConnectionType.CABLE;
    } else if (tech.contains(Technics.Option.SAT_TV)) {
      return TvConnectionType.SATELLITE;
    } else {
      return TvConnectionType.NO_INFORMATION;
    }
  }

  /**
   * Backward walk over three ground types. Industrial ground and anything else fall back to TRADE.
   */
  protected UtilizationTradeSite getEstateUtilizationTradeSite(EstateImpl estate, List<OpenEstateType> types) {
    for (int i = types.size()-1; i > -1; i--) {
      OpenEstateType type = types.get(i);
      if (OpenEstateType.LEISURE_GROUND.equals(type)) {
        return UtilizationTradeSite.LEISURE;
      } else if (OpenEstateType.COMMERCIAL_GROUND.equals(type)) {
        return UtilizationTradeSite.TRADE;
      } else if (OpenEstateType.AGRICULTURAL_FORESTRY_GROUND.equals(type)) {
        return UtilizationTradeSite.AGRICULTURE_FORESTRY;
      }
    }

    return UtilizationTradeSite.TRADE;
  }

  /**
   * Parses a phone number with libphonenumber, using country as the default region. Without a
   * region, a number that does not start with '+' cannot be parsed. A NumberParseException is
   * logged and gives null. Blank input also gives null, without a warning.
   */
  protected Phonenumber.PhoneNumber getPhoneNumber(String number, String country) {
    try {
      number = StringUtils.trimToNull(number);
      country = StringUtils.trimToNull(country);
      if (StringUtils.isBlank(number)) return null;
      return PhoneNumberUtil.getInstance().parse(number, country);
    } catch (final NumberParseException ex) {
      LOGGER.warn("Can't parse phone number '" + number + "'!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
      return null;
    }
  }

  /**
   * Splits a parsed number into the country code, area code and subscriber parts that the contact
   * fields need. It returns null when the number could not be parsed.
   */
  protected String[] getPhoneNumberSegments(String number, String country) {
    Phonenumber.PhoneNumber num = getPhoneNumber(number, country);
    if (num == null) return null;

    // international format: "<country code> <area code> <subscriber>"
    number = PhoneNumberUtil.getInstance().format(num, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
    number = StringUtils.trimToNull(number);
    if (number == null) return null;

    // split stops at three parts, so any further spaces stay in the subscriber part. Example: "+49
    // 30 1234567" gives ["+49", "30", "1234567"]. A result with fewer than three parts is rejected
    // by writeContact.
    return StringUtils.split(number, " ", 3);
  }

  /**
   * Any gender other than FEMALE or MALE, null included, gives NO_SALUTATION. writeContact may
   * later override that with COMPANY.
   */
  protected SalutationType getSalutationType(Gender gender) {
    if (Gender.FEMALE.equals(gender)) {
      return SalutationType.FEMALE;
    } else if (Gender.MALE.equals(gender)) {
      return SalutationType.MALE;
    } else {
      return SalutationType.NO_SALUTATION;
    }
  }

  /**
   * Turns HTML-like description text into plain text. <br> tags in any form become line breaks,
   * and every other tag is removed. Example: "a<br/>b<b>c</b>" becomes "a\nbc". Blank input gives
   * null. Entities such as &amp; are left as they are.
   */
  protected String getText(String str) {
    str = StringUtils.trimToNull(str);
    if (str == null) return null;

    str = str.replaceAll("<br[^>]*>", "\n");
    str = str.replaceAll("<[^>]*>", "");
    return str;
  }

  /**
   * Three-state mapping for fields that can say "no". null gives NOT_APPLICABLE.
   */
  protected YesNoNotApplicableType getYesNoNotApplicable(Boolean value) {
    if (Boolean.TRUE.equals(value)) {
      return YesNoNotApplicableType.YES;
    } else if (Boolean.FALSE.equals(value)) {
      return YesNoNotApplicableType.NO;
    } else {
      return YesNoNotApplicableType.NOT_APPLICABLE;
    }
  }

  /**
   * Two-state mapping: only TRUE gives YES, and both FALSE and null give NOT_APPLICABLE, so an
   * explicit "no" cannot be told apart from an unknown value in fields that use it.
   */
  protected YesNotApplicableType getYesNotApplicable(Boolean value) {
    if (Boolean.TRUE.equals(value)) {
      return YesNotApplicableType.YES;
    } else {
      return YesNotApplicableType.NOT_APPLICABLE;
    }
  }

  /**
   * Same as the three-argument form with titlePicture=false.
   */
  public Attachment writeAttachment(EstateAttachmentImpl attachment, List<String> attributes) {
    return writeAttachment(attachment, false, attributes);
  }

  public Attachment writeAttachment(EstateAttachmentImpl attachment, boolean titlePicture, List<String> attributes) {
    Attachment res = null;
    ObjectFactory of = new ObjectFactory();
    String type = StringUtils.trimToEmpty(attachment.getMimeType());
    // The PDF test compares the whole trimmed type ignoring case, while the image and video tests
    // below only check the prefix in lower case.
    if (type.equalsIgnoreCase("application/pdf")) {
      PDFDocument obj = of.createPDFDocument();
      // The floor-plan flag is set only for the IMAGE_GROUNDPLAN attachment type, even on PDFs.
      obj.setFloorplan(EstateAttachmentType.IMAGE_GROUNDPLAN.equals(attachment.getType()));
      obj.setTitle(attachment.getTitle(getOpenEstateLanguage()));
      res = obj;
    } else if (type.toLowerCase().startsWith("image/")) {
      Picture obj = of.createPicture();
      obj.setFloorplan(EstateAttachmentType.IMAGE_GROUNDPLAN.equals(attachment.getType()));
      obj.setTitle(attachment.getTitle(getOpenEstateLanguage()));
      obj.setTitlePicture(titlePicture);
      res = obj;
    } else if (type.toLowerCase().startsWith("video/")) {
      StreamingVideo obj = of.createStreamingVideo();
      obj.setTitle(attachment.getTitle(getOpenEstateLanguage()));
      res = obj;
    }

    return res;
  }

  /**
   * Builds a Link attachment. A web link keeps its URL as given. A provider link builds its URL
   * from the provider and the trimmed link id, and a blank id gives null. The attributes list is
   * not read.
   */
  public Attachment writeAttachment(EstateLinkImpl link, List<String> attributes) {
    Attachment res = null;
    ObjectFactory of = new ObjectFactory();
    if (link.isWebLink()) {
      Link obj = of.createLink();
      obj.setTitle(link.getTitle(getOpenEstateLanguage()));
      obj.setUrl(link.getWebLink());
      res = obj;
    } else if (link.isProviderLink()) {
      String str = StringUtils.trimToNull(link.getProviderLink().getLinkId());
      if (str != null) {
        Link obj = of.createLink();
        obj.setTitle(link.getTitle(getOpenEstateLanguage()));
        obj.setUrl(link.getProviderLink().getProvider().getUrlFromLinkId(str));
        res = obj;
      }
    }
    return res;
  }

  /**
   * Contact without a company name. final keeps this convenience form from being overridden.
   */
  public final RealtorContactDetails writeContact(AgentContactImpl person, List<String> attributes) {
    return writeContact(person, null, attributes);
  }

  /**
   * Copies the agent's person and contact data into realtor contact details. Names, mail, id and
   * office hours are trimmed, and blanks become null. Phone, mobile and fax are each split into
   * three parts. The country defaults to DEU when it is missing or cannot be read, and only a
   * foreign country adds a country region to the address.
   */
  public RealtorContactDetails writeContact(AgentContactImpl person, String company, List<String> attributes) {
    ObjectFactory of = new ObjectFactory();
    RealtorContactDetails obj = of.createRealtorContactDetails();
    obj.setAdditionName(StringUtils.trimToNull(person.getPersonMiddleName()));
    obj.setCompany(StringUtils.trimToNull(company));
    obj.setEmail(StringUtils.trimToNull(person.getPersonMail()));
    obj.setExternalId(StringUtils.trimToNull(person.getId()));
    obj.setFirstname(StringUtils.trimToNull(person.getPersonFirstName()));
    obj.setHomepageUrl(person.getContactWebsite());
    obj.setLastname(StringUtils.trimToNull(person.getPersonLastName()));
    obj.setOfficeHours(StringUtils.trimToNull(person.getContactOfficeHours()));
    obj.setTitle(StringUtils.trimToNull(person.getPersonTitle()));
    obj.setSalutation(getSalutationType(person.getPersonGender()));

    // With no first or last name but a company name, the salutation becomes COMPANY, replacing the
    // one derived from gender.
    if (obj.getFirstname()==null && obj.getLastname()==null && obj.getCompany()!=null) {
      obj.setSalutation(SalutationType.COMPANY);
    }

    // Phone, mobile and fax are each parsed with the contact's country as the default region.
    // Values that cannot be split into exactly three parts are logged, and the fields stay empty.
    if (!StringUtils.isBlank(person.getPersonPhone())) {
      String[] arr = getPhoneNumberSegments(person.getPersonPhone(), person.getCountry());
      if (arr != null && arr.length == 3) {
        // The joined form is the three parts separated by single spaces, so it matches the
        // international format that the parts came from.
        obj.setPhoneNumber(StringUtils.join(arr, " "));
        obj.setPhoneNumberCountryCode(arr[0]);
        obj.setPhoneNumberAreaCode(arr[1]);
        obj.setPhoneNumberSubscriber(arr[2]);
      } else {
        LOGGER.warn("Can't convert phone nr '" + person.getPersonPhone() + "' into the required format!");
      }
    }

    if (!StringUtils.isBlank(person.getPersonMobilePhone())) {
      String[] arr = getPhoneNumberSegments(person.getPersonMobilePhone(), person.getCountry());
      if (arr != null && arr.length == 3) {
        obj.setCellPhoneNumber(StringUtils.join(arr, " "));
        obj.setCellPhoneNumberCountryCode(arr[0]);
        obj.setCellPhoneNumberAreaCode(arr[1]);
        obj.setCellPhoneNumberSubscriber(arr[2]);
      } else {
        LOGGER.warn("Can't convert cellphone nr '" + person.getPersonMobilePhone() + "' into the required format!");
      }
    }

    if (!StringUtils.isBlank(person.getPersonFax())) {
      String[] arr = getPhoneNumberSegments(person.getPersonFax(), person.getCountry());
      if (arr != null && arr.length == 3) {
        obj.setFaxNumber(StringUtils.join(arr, " "));
        obj.setFaxNumberCountryCode(arr[0]);
        obj.setFaxNumberAreaCode(arr[1]);
        obj.setFaxNumberSubscriber(arr[2]);
      } else {
        LOGGER.warn("Can't convert fax nr '" + person.getPersonFax() + "' into the required format!");
      }
    }

    // The country goes through ISO3 conversion and CountryCode.valueOf. Any exception on that path
    // is logged and treated like a missing country.
    CountryCode country = null;
    try {
      String str = StringUtils.trimToNull(person.getCountry());
      String iso3Code = null;
      if (str != null) {
        iso3Code = OpenEstateUtils.convertToIso3Country(str);
      }

      if (iso3Code != null) {
        // valueOf throws IllegalArgumentException for a code the enum lacks. The catch below
        // handles it, and the default then applies.
        country = CountryCode.valueOf(iso3Code.toUpperCase());
      }
    } catch (Exception ex) {
      LOGGER.warn("Can't read country code '" + person.getCountry() + "'!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
    }
    if (country == null) {
      // A missing or unreadable country becomes DEU.
      country = CountryCode.DEU;
    }
    obj.setCountryCode(country);

    Address addr = of.createAddress();
    addr.setCity(StringUtils.trimToNull(person.getCity()));
    addr.setHouseNumber(StringUtils.trimToNull(person.getStreetNr()));
    addr.setPostcode(StringUtils.trimToNull(person.getPostalCode()));
    addr.setStreet(StringUtils.trimToNull(person.getStreet()));

    // Only foreign countries get an international country region. The writers later use that
    // region to decide whether to write an energy certificate.
    if (!CountryCode.DEU.equals(country)) {
      CountryRegion region = of.createCountryRegion();
      region.setCountry(country);
      addr.setInternationalCountryRegion(region);
    }

    obj.setAddress(addr);
    return obj;
  }


  /**
   * Writes the general data of the exposé.
   *
   * @param realestate the exposé, which must be written
   * @param errors receives messages about unsupported or missing data
   * @return the written real estate, or null if any message was collected
   */
  public RealEstate writeEstate(EstateImpl realestate, List<String> errors) {

    // Both factories are created for each call. The realestates factory makes the subtypes, and
    // the common factory makes address and coordinate objects.
    ObjectFactory commonFactory = new ObjectFactory();
    org.openestate.is24.restapi.xml.realestates.ObjectFactory realestateFactory = new org.openestate.is24.restapi.xml.realestates.ObjectFactory();

    OpenEstateAction action = realestate.getAction();
    // A missing action or type is the only case that throws. Every other problem goes into the
    // errors list.
    if (action == null) throw new IllegalArgumentException("unbekannte Vermarktungsart!");
    OpenEstateType type = realestate.getType();
    if (type == null) throw new IllegalArgumentException("unbekannte Immobilienart!");
    // The parent path of the type is the list every type lookup works on, and the lookups that
    // walk backwards give priority to its later entries.
    List<OpenEstateType> path = Arrays.asList(type.getParentPath());
    List<Usage.Option> usage = Usage.getAsList(realestate);

    // decide which object must be used
    Object estate = null;
    // Checked first, so the INVESTMENT usage option on a commercial or residential purchase always
    // gives Investment, even for a flat or a house. Example: a residential PURCHASE with usage
    // INVESTMENT becomes Investment, not ApartmentBuy.
    if (usage.contains(Usage.Option.INVESTMENT) && OpenEstateAction.PURCHASE.equals(action) && (path.contains(OpenEstateType.GENERAL_COMMERCIAL) || path.contains(OpenEstateType.GENERAL_RESIDENCE))) {
      estate = realestateFactory.createInvestment();
    } else if (OpenEstateAction.SHORT_TERM_RENT.equals(action)) {
      // Short-term rent is only supported for residential types. Other types leave estate null and
      // end up in the unsupported message below.
      if (path.contains(OpenEstateType.GENERAL_RESIDENCE)) estate = realestateFactory.createShortTermAccommodation();
    } else if (OpenEstateAction.AUCTION.equals(action)) {
      // Any auction becomes CompulsoryAuction whatever its type. The auction writer derives the
      // object type from the type list.
      estate = realestateFactory.createCompulsoryAuction();
    } else if (OpenEstateAction.RENT.equals(action) && path.contains(OpenEstateType.APARTMENT_SHARE)) {
      // Flat shares are handled only for RENT. Other actions on a flat share fall through to the
      // residence check below.
      estate = realestateFactory.createFlatShareRoom();
    } else if (path.contains(OpenEstateType.RESIDENCE) || path.contains(OpenEstateType.ROOM)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createApartmentBuy();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createApartmentRent();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createApartmentRent();
      }
    } else if (path.contains(OpenEstateType.HOUSE)) {
      if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createHouseRent();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createHouseRent();
      } else if (OpenEstateAction.PURCHASE.equals(action)) {
        // A house for sale with a positive plot area becomes HouseBuy. Without one it becomes
        // HouseType, which needs less data. Example: plot area 0 or missing gives HouseType.
        BigDecimal pa = PlotArea.getAsBigDecimal(realestate, AreaValue.Unit.SQM);
        if (pa != null && pa.compareTo(BigDecimal.ZERO) > 0) {
          estate = realestateFactory.createHouseBuy();
        } else {
          estate = realestateFactory.createHouseType();
        }
      }
    } else if (path.contains(OpenEstateType.GENERAL_PIECE_OF_LAND)) {
      // Commercial usage or a commercial, industrial or agricultural ground type gives TradeSite
      // for any action. Only the remaining, residential land is split by action into the buy and
      // rent site subtypes.
      if (usage.contains(Usage.Option.COMMERCIAL)) {
        estate = realestateFactory.createTradeSite();
      } else if (path.contains(OpenEstateType.COMMERCIAL_GROUND)) {
        estate = realestateFactory.createTradeSite();
      } else if (path.contains(OpenEstateType.INDUSTRIAL_GROUND)) {
        estate = realestateFactory.createTradeSite();
      } else if (path.contains(OpenEstateType.AGRICULTURAL_FORESTRY_GROUND)) {
        estate = realestateFactory.createTradeSite();
      } else if (OpenEstateAction.EMPHYTEUSIS.equals(action)) {
        estate = realestateFactory.createLivingBuySite();
      } else if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createLivingBuySite();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createLivingRentSite();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createLivingRentSite();
      }
    } else if (path.contains(OpenEstateType.OFFICE_SURGERY) || path.contains(OpenEstateType.OFFICE_COMMERCIAL_BUILDING)) {
      // For office, retail, gastronomy, industry and special purpose, PURCHASE, RENT and LEASE all
      // use one subtype. The action is expressed later through the commercialization type, and any
      // other action leaves estate null.
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createOffice();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createOffice();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createOffice();
      }
    } else if (path.contains(OpenEstateType.RETAIL)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createStore();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createStore();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createStore();
      }
    } else if (path.contains(OpenEstateType.GASTRONOMY) || path.contains(OpenEstateType.HOSPITALITY_INDUSTRY)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createGastronomy();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createGastronomy();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createGastronomy();
      }
    } else if (path.contains(OpenEstateType.PRODUCTION) || path.contains(OpenEstateType.HALL_WAREHOUSE)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createIndustry();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createIndustry();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createIndustry();
      }
    } else if (path.contains(OpenEstateType.GENERAL_COMMERCIAL) || path.contains(OpenEstateType.GENERAL_AGRICULTURE)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createSpecialPurpose();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createSpecialPurpose();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createSpecialPurpose();
      }
    } else if (path.contains(OpenEstateType.GENERAL_PARKING)) {
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createGarageBuy();
      } else if (OpenEstateAction.RENT.equals(action)) {
        estate = realestateFactory.createGarageRent();
      } else if (OpenEstateAction.LEASE.equals(action)) {
        estate = realestateFactory.createGarageRent();
      }
    } else {
      // Types that match no group are only supported for PURCHASE, and then as Investment.
      if (OpenEstateAction.PURCHASE.equals(action)) {
        estate = realestateFactory.createInvestment();
      }
    }

    // No subtype was found. The message goes into errors and null is returned at once, so none of
    // the checks below run for this estate.
    if (estate == null) {
      LOGGER.warn("kein xml-schema gefunden für immobilie #" + realestate.getId() + " / " + type + " / " + action);
      errors.add("Von IS24-REST-XML nicht unterstützt: " + type + " / " + action);
      return null;
    }

    // external id
    ((RealEstate) estate).setExternalId(realestate.getId());
    // The estate id is required. A blank id only adds a message and does not stop the conversion.
    if (StringUtils.isBlank(((RealEstate) estate).getExternalId())) {
      errors.add("IS24-Pflichtfeld 'ExternalId' nicht angegeben!");
    }

    // group number
    String tmpId = StringUtils.trimToNull(realestate.getGroupId());
    // The group number must be an Integer. Numeric ids are normalised through Long, so "0042"
    // becomes "42". Other text is replaced by the absolute value of its hash code. Example: an id
    // whose hash is -5 becomes "5".
    if (tmpId != null) {
      try {
        tmpId = Long.valueOf(tmpId).toString();
      } catch (NumberFormatException e) {
        int hashcode = tmpId.hashCode();
        // Math.abs(Integer.MIN_VALUE) stays negative, so that one hash is moved up by one before
        // abs is taken.
        if (hashcode == Integer.MIN_VALUE) hashcode++;
        tmpId = String.valueOf(Math.abs(hashcode));
      }
      // Only the first ten characters are kept. Example: "123456789012" becomes "1234567890". The
      // largest value abs can return has exactly ten digits.
      if (tmpId.length() > 10) tmpId = tmpId.substring(0, 10);
      ((RealEstate) estate).setGroupNumber(Integer.valueOf(tmpId));
    }

    // contact
    tmpId = StringUtils.trimToNull(realestate.getContactId());
    // Only the external id of the contact is written here. The contact details themselves come
    // from writeContact.
    if (tmpId != null) {
      RealEstate.Contact contact = realestateFactory.createRealEstateContact();
      contact.setExternalId(tmpId);
      ((RealEstate) estate).setContact(contact);
    }

    // address
    Wgs84Address address = commonFactory.createWgs84Address();
    // City, postcode, district and street are trimmed, and blank values become null.
    address.setCity(StringUtils.trimToNull(realestate.getAddress().getCity()));
    address.setPostcode(StringUtils.trimToNull(realestate.getAddress().getPostalCode()));
    address.setQuarter(StringUtils.trimToNull(realestate.getAddress().getDistrict()));
    address.setStreet(StringUtils.trimToNull(realestate.getAddress().getStreet()));
    tmpId = StringUtils.trimToNull(realestate.getAddress().getStreetNr());
    // A missing house number is written as "0".
    address.setHouseNumber(tmpId != null ? tmpId : "0");
    // The house number counts as precise only when the address is published and a number was
    // given, so the "0" placeholder is never marked precise.
    address.setPreciseHouseNumber(realestate.getAddress().isPublished() && tmpId != null);
    // Coordinates are written only when both latitude and longitude are present.
    if (realestate.getAddress().getLatitude() != null && realestate.getAddress().getLongitude() != null) {
      Wgs84Coordinate coordinate = commonFactory.createWgs84Coordinate();
      coordinate.setLatitude(realestate.getAddress().getLatitude());
      coordinate.setLongitude(realestate.getAddress().getLongitude());
      address.setWgs84Coordinate(coordinate);
    }
    // Same country handling as in writeContact: ISO3 conversion, valueOf, logging on failure and a
    // DEU default.
    CountryCode country = null;
    try {
      tmpId = StringUtils.trimToNull(realestate.getAddress().getCountry());
      if (tmpId != null) tmpId = OpenEstateUtils.convertToIso3Country(tmpId);
      if (tmpId != null) country = CountryCode.valueOf(tmpId.toUpperCase());
    } catch (Exception ex) {
      LOGGER.warn("Can't read country code '" + realestate.getAddress().getCountry() + "'!");
      LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
    }
    if (country == null) country = CountryCode.DEU;
    // Only foreign addresses get a country region. Every subtype writer checks that region and
    // skips its energy certificate section when the region is set.
    if (!CountryCode.DEU.equals(country)) {
      CountryRegion countryRegion = commonFactory.createCountryRegion();
      countryRegion.setCountry(country);
      address.setInternationalCountryRegion(countryRegion);
    }
    // Postcode and city are required. Missing ones only add messages, and the conversion goes on.
    if (StringUtils.isBlank(address.getPostcode())) {
      errors.add("IS24-Pflichtfeld 'Postcode' nicht angegeben!");
    }
    if (StringUtils.isBlank(address.getCity())) {
      errors.add("IS24-Pflichtfeld 'City' nicht angegeben!");
    }
    ((RealEstate) estate).setAddress(address);
    ((RealEstate) estate).setShowAddress(realestate.getAddress().isPublished());

    // detailed description
    ((RealEstate) estate).setDescriptionNote(StringUtils.trimToNull(getText(DetailledDescription.get(realestate, getOpenEstateLanguage()))));

    // feature description
    ((RealEstate) estate).setFurnishingNote(StringUtils.trimToNull(getText(FeatureDescription.get(realestate, getOpenEstateLanguage()))));

    // location description
    ((RealEstate) estate).setLocationNote(StringUtils.trimToNull(getText(LocationDescription.get(realestate, getOpenEstateLanguage()))));

    // other description
    List<String> tmpDescr = new ArrayList<>();
    // Collects the remaining description attributes that are not written to dedicated fields. The
    // six skipped keys either have their own field (detailed, feature, location, agent fee
    // information) or are left out (short description, keywords). Blank formatted values are
    // skipped.
    for (OpenEstateAttrib key : OpenEstateAttribGroup.DESCRIPTIONS.getAttributes()) {
      if (OpenEstateAttrib.DESCRIPTIONS_DETAILLED_DESCRIPTION.equals(key)) continue;
      if (OpenEstateAttrib.DESCRIPTIONS_SHORT_DESCRIPTION.equals(key)) continue;
      if (OpenEstateAttrib.DESCRIPTIONS_FEATURE_DESCRIPTION.equals(key)) continue;
      if (OpenEstateAttrib.DESCRIPTIONS_LOCATION_DESCRIPTION.equals(key)) continue;
      if (OpenEstateAttrib.DESCRIPTIONS_AGENT_FEE_INFORMATION.equals(key)) continue;
      if (OpenEstateAttrib.DESCRIPTIONS_KEYWORDS.equals(key)) continue;
      AbstractAttribImpl attrib = realestate.getAttribute(key);
      if (attrib == null) continue;
      String t = StringUtils.trimToNull(attrib.getFormattedValue(getOpenEstateLanguage()));
      if (t == null) continue;
      tmpDescr.add(t);
    }
    // The parts are joined with three line separators, so they are set apart by two blank lines,
    // and then cleaned of markup by getText.
    if (!tmpDescr.isEmpty()) {
      ((RealEstate) estate).setOtherNote(getText(StringUtils.join(tmpDescr, StringUtils.repeat(System.lineSeparator(), 3))));
    }

    // turn realestate into live mode
    ((RealEstate) estate).setRealEstateState(RealEstateState.ACTIVE);

    // publish channels
    PublishChannels channels = getEstatePublishChannels(realestate);
    // getEstatePublishChannels never returns null, so this check always passes.
    if (channels != null) {
      ((RealEstate) estate).setPublishChannels(channels);
    }

    // title
    tmpId = StringUtils.trimToNull(realestate.getTitle(getOpenEstateLanguage()));
    ((RealEstate) estate).setTitle(tmpId != null ? tmpId : realestate.getFallbackTitle(getOpenEstateLanguage()));
    // A missing translated title falls back to the fallback title for the language. The message is
    // added only if that one is blank too.
    if (StringUtils.isBlank(((RealEstate) estate).getTitle())) {
      errors.add("IS24-Pflichtfeld 'Title' nicht angegeben!");
    }

    // detailed realestate values
    if (estate instanceof ApartmentBuy) {
      // Each subtype overload reads the address set above, so the general fields must be written
      // before this dispatch. The instanceof chain sends each object to the overload for its
      // class.
      writeEstate(realestate, (ApartmentBuy) estate, path, errors);
    } else if (estate instanceof ApartmentRent) {
      writeEstate(realestate, (ApartmentRent) estate, path, errors);
    } else if (estate instanceof AssistedLiving) {
      writeEstate(realestate, (AssistedLiving) estate, path, errors);
    } else if (estate instanceof CompulsoryAuction) {
      writeEstate(realestate, (CompulsoryAuction) estate, path, errors);
    } else if (estate instanceof FlatShareRoom) {
      writeEstate(realestate, (FlatShareRoom) estate, path, errors);
    } else if (estate instanceof GarageBuy) {
      writeEstate(realestate, (GarageBuy) estate, path, errors);
    } else if (estate instanceof GarageRent) {
      writeEstate(realestate, (GarageRent) estate, path, errors);
    } else if (estate instanceof Gastronomy) {
      writeEstate(realestate, (Gastronomy) estate, path, errors);
    } else if (estate instanceof HouseBuy) {
      writeEstate(realestate, (HouseBuy) estate, path, errors);
    } else if (estate instanceof HouseRent) {
      writeEstate(realestate, (HouseRent) estate, path, errors);
    } else if (estate instanceof HouseType) {
      writeEstate(realestate, (HouseType) estate, path, errors);
    } else if (estate instanceof Industry) {
      writeEstate(realestate, (Industry) estate, path, errors);
    } else if (estate instanceof Investment) {
      writeEstate(realestate, (Investment) estate, path, errors);
    } else if (estate instanceof LivingBuySite) {
      writeEstate(realestate, (LivingBuySite) estate, path, errors);
    } else if (estate instanceof LivingRentSite) {
      writeEstate(realestate, (LivingRentSite) estate, path, errors);
    } else if (estate instanceof Office) {
      writeEstate(realestate, (Office) estate, path, errors);
    } else if (estate instanceof SeniorCare) {
      writeEstate(realestate, (SeniorCare) estate, path, errors);
    } else if (estate instanceof ShortTermAccommodation) {
      writeEstate(realestate, (ShortTermAccommodation) estate, path, errors);
    } else if (estate instanceof SpecialPurpose) {
      writeEstate(realestate, (SpecialPurpose) estate, path, errors);
    } else if (estate instanceof Store) {
      writeEstate(realestate, (Store) estate, path, errors);
    } else if (estate instanceof TradeSite) {
      writeEstate(realestate, (TradeSite) estate, path, errors);
    }

    // The check covers the whole list, so an entry the caller put in before this call also makes
    // the result null.
    return errors.isEmpty() ? (RealEstate) estate : null;
  }



  //
  // methods
  //

  protected void writeEstate( final EstateImpl impl, ApartmentBuy obj,
    final List<OpenEstateType> estateTypes, final List<String> errors )
  {
    // The factory is used only for the energy certificate object below.
    final ObjectFactory factory = new ObjectFactory();

    // Backward walk over the type list: the last known apartment type decides, with OTHER as the
    // fallback.
    obj.setApartmentType( getEstateApartmentType( impl, estateTypes ) );

    obj.setBalcony( BalconyTerrace.get( impl ) );

    // getYesNotApplicable turns a missing or false basement into NOT_APPLICABLE. Only TRUE gives
    // YES.
    obj.setCellar( getYesNotApplicable(
      Basement.get( impl ) ) );

    obj.setCertificateOfEligibilityNeeded(
      WbsRequired.get( impl ) );

    obj.setCondition( getEstateCondition( impl ) );

    obj.setConstructionYear( BuildYear.getAsInteger( impl ) );

    // The unknown flag is TRUE only when no build year exists. Otherwise it is null and so left
    // out, never set to false.
    obj.setConstructionYearUnknown(
      ( ( obj.getConstructionYear() == null ) ? Boolean.TRUE : null ) );

    // getEstateCourtageInfo always returns an object with the flag set.
    obj.setCourtage( getEstateCourtageInfo( impl ) );

    obj.setEnergySourcesEnev2014( getEstateFiringTypes( impl ) );

    obj.setGarden( GardenUse.get( impl ) );

    obj.setHandicappedAccessible( getYesNotApplicable(
      BarrierFree.get( impl ) ) );

    obj.setHeatingTypeEnev2014( getEstateHeatingType( impl ) );

    obj.setInteriorQuality( getEstateInteriorQuality( impl ) );

    obj.setLastRefurbishment( RefurbishmentYear.getAsInteger( impl ) );

    obj.setLift( Lift.get( impl ) );

    obj.setListed( getYesNotApplicable(
      MonumentalProtection.get( impl ) ) );

    obj.setNumberOfBathRooms( CountBathrooms.getAsInteger( impl ) );

    obj.setNumberOfBedRooms( CountBedrooms.getAsInteger( impl ) );

    obj.setNumberOfFloors( CountFloors.getAsInteger( impl ) );

    obj.setNumberOfParkingSpaces( CountParkingSpaces.getAsInteger( impl ) );

    obj.setParkingSpacePrice(
      CarParkingSpacePrice.getAsBigDecimal( impl ) );

    obj.setParkingSpaceType( getEstateParkingSpaceType( impl ) );

    // Residential writers pass hidePrices=false, so the hidden-prices flag of the estate does not
    // zero this price.
    obj.setPrice( getEstatePrice( impl, estateTypes, false, false ) );

    // The monthly rental income is written as read, without a positivity check.
    obj.setRentalIncome(
      RentalIncomePerMonth.getAsBigDecimal( impl ) );

    obj.setRented( getYesNotApplicable(
      Rented.get( impl ) ) );

    obj.setSummerResidencePractical( getYesNotApplicable(
      HolidayProperty.get( impl ) ) );

    obj.setUsableFloorSpace( UsableArea.getAsBigDecimal(
      impl, AreaValue.Unit.SQM ) );

    // Only a positive option is written. Without assisted living the field stays unset rather than
    // false.
    if ( ResidentialServices.hasOption(
      impl, ResidentialServices.Option.ASSISTED_LIVING ) )
    {
      obj.setAssistedLiving( true );
    }


    if ( Kitchen.hasOption(
      impl, Kitchen.Option.FITTED_KITCHEN ) )
    {
      obj.setBuiltInKitchen( true );
    }

    // parseNumber reads the localized floor text, and intValue drops any fraction. Example: "3"
    // gives 3. Text that cannot be read leaves the floor unset.
    final Number floorNr = OpenEstateUtils.parseNumber(
      Floor.get( impl, this.getOpenEstateLanguage() ) );

    if ( floorNr != null )
    {
      obj.setFloor( floorNr.intValue() );
    }

    // Availability is taken from the free text first and from the formatted date second, each
    // trimmed, with blanks treated as missing.
    obj.setFreeFrom( StringUtils.trimToNull(
      AvailabilityBegin.get( impl, this.getOpenEstateLanguage() ) ) );

    if ( StringUtils.isBlank( obj.getFreeFrom() ) )
    {
      obj.setFreeFrom( StringUtils.trimToNull(
        AvailabilityBeginDate.getAsString( impl, this.getOpenEstateLanguage() ) ) );
    }

    if ( ResidentialRooms.hasOption(
      impl, ResidentialRooms.Option.GUEST_TOILET ) )
    {
      obj.setGuestToilet( YesNotApplicableType.YES );
    }

    // fall back to the total area, if no residential area is given
    BigDecimal area = ResidentialArea.getAsBigDecimal( impl, AreaValue.Unit.SQM );
    // compareTo(ZERO) < 1 means zero or less, so a living area of 0 also falls back to the total
    // area.
    if ( ( area == null ) || ( area.compareTo( BigDecimal.ZERO ) < 1 ) )
    {
      area = TotalArea.getAsBigDecimal( impl, AreaValue.Unit.SQM );
    }
    // When no positive area exists, zero is written as a placeholder. The required-field check
    // below then reports it. Example: living area 0 and total area 85 give 85, and both missing
    // give 0 and a message.
    obj.setLivingSpace( ( ( area != null ) && ( area.compareTo( BigDecimal.ZERO ) > 0 ) )
      ? area : BigDecimal.ZERO );

    BigDecimal rooms = CountRooms.getAsBigDecimal( impl );
    // Same zero placeholder for the room count, reported by the NumberOfRooms check below.
    obj.setNumberOfRooms(
      ( ( rooms != null ) && ( rooms.compareTo( BigDecimal.ZERO ) > 0 ) ) ? rooms : BigDecimal.ZERO );

    // fall back to the service charges, if no common charge is given
    BigDecimal serviceCharge = CommonCharge.getAsBigDecimal( impl );
    // The fallback to service charges happens only when the common charge is missing or zero or
    // less.
    if ( ( serviceCharge == null ) || ( serviceCharge.compareTo( BigDecimal.ZERO ) < 1 ) )
    {
      serviceCharge = ServiceCharges.getAsBigDecimal( impl );
    }
    // Unlike area and rooms, a charge that is not positive is left out (null) and not written as
    // zero.
    obj.setServiceCharge(
      ( ( serviceCharge != null ) && ( serviceCharge.compareTo( BigDecimal.ZERO ) > 0 ) )
      ? serviceCharge : null );

    // energy certificate is only written without an international country region
    if ( obj.getAddress().getInternationalCountryRegion() == null )
    {
      // The energy section runs only for estates without a foreign country region.
      final Boolean eecAvailable = getEstateEnergyCertificateAvailable( impl );
      obj.setEnergyPerformanceCertificate( eecAvailable );

      obj.setEnergyCertificate( factory.createEnergyPerformanceCertificate() );
      // Any value other than TRUE, null included, is written as NOT_AVAILABLE_YET.
      if ( !Boolean.TRUE.equals( eecAvailable ) )
      {
        obj.getEnergyCertificate()
          .setEnergyCertificateAvailability( EnergyCertificateAvailability.NOT_AVAILABLE_YET );
      }
      else
      {
        obj.getEnergyCertificate()
          .setEnergyCertificateAvailability( EnergyCertificateAvailability.AVAILABLE );

        // A null type leaves both sections below unused, so only availability and creation date
        // are written.
        final BuildingEnergyRatingType eecType = getEstateEnergyCertificateType( impl );

        obj.setBuildingEnergyRatingType( eecType );

        // With NOT_APPLICABLE (no creation date), neither date branch below runs, so no thermal
        // value and no message are written.
        final EnergyCertificateCreationDate eecDate = getEstateEnergyCertificateDate( impl );
        obj.getEnergyCertificate().setEnergyCertificateCreationDate( eecDate );

        if ( BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals( eecType ) )
        {
          // Only the consumption total counts for apartments. The electricity and heating
          // components are not read.
          final BigDecimal eecValue = ConsumptionTotal.getAsBigDecimal(
            impl, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
          if ( EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals( eecDate ) )
          {
            // In the older-date branch the certificate counts as complete only when a consumption
            // total exists. The warm-water flag is written with it.
            boolean valid = false;
            if ( eecValue != null )
            {
              valid = true;

              // Endenergieverbrauchswert in kWh/(m²a)
              obj.setThermalCharacteristic( eecValue );

              // Warmwasser im Verbrauchswert enthalten?
              obj.setEnergyConsumptionContainsWarmWater( getYesNotApplicable(
                ConsumptionIncludingHotWater.get( impl ) ) );
            }

            if ( !valid )
            {
              // A missing total adds a message, which makes writeEstate return null for this
              // estate.
              errors.add( "Energie-Verbrauchsausweis (vor 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentBuy)!" );
            }
          }

          else if ( EnergyCertificateCreationDate.FROM_01_MAY_2014.equals( eecDate ) )
          {
            // The newer-date branch also needs the total, and additionally writes the efficiency
            // class, which may be null when no category is set.
            boolean valid = false;
            if ( eecValue != null )
            {
              valid = true;

              // Energieeffizienzklasse
              obj.getEnergyCertificate().setEnergyEfficiencyClass(
                getEstateEnergyCertificateClass( impl ) );

              // Endenergieverbrauchswert in kWh/(m²a)
              obj.setThermalCharacteristic( eecValue );
            }

            if ( !valid )
            {
              errors.add( "Energie-Verbrauchsausweis (ab 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentBuy)!" );
            }
          }
        }

        else if ( BuildingEnergyRatingType.ENERGY_REQUIRED.equals( eecType ) )
        {
          // For a demand certificate, the demand total takes the place of the consumption total.
          // No warm-water flag is written.
          final BigDecimal demandTotal = DemandTotal.getAsBigDecimal(
            impl, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
          if ( EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals( eecDate ) )
          {
            boolean valid = false;
            if ( demandTotal != null )
            {
              valid = true;

              // Endenergiebedarfswert in kWh/(m²a)
              obj.setThermalCharacteristic( demandTotal );
            }

            if ( !valid )
            {
              errors.add( "Energie-Bedarfsausweis (vor 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentBuy)!" );
            }
          }

          else if ( EnergyCertificateCreationDate.FROM_01_MAY_2014.equals( eecDate ) )
          {
            boolean valid = false;
            if ( demandTotal != null )
            {
              // Demand certificates of the newer date also get the efficiency class.
              valid = true;

              // Energieeffizienzklasse
              obj.getEnergyCertificate().setEnergyEfficiencyClass(
                getEstateEnergyCertificateClass( impl ) );

              // Endenergiebedarfswert in kWh/(m²a)
              obj.setThermalCharacteristic( demandTotal );
            }

            if ( !valid )
            {
              errors.add( "Energie-Bedarfsausweis (ab 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentBuy)!" );
            }
          }
        }
      }
    }

    // The living space set above is at least zero, so this check catches the zero placeholder.
    if ( ( obj.getLivingSpace() == null ) ||
      ( obj.getLivingSpace().compareTo( BigDecimal.ZERO ) < 1 ) )
    {
      errors.add( "IS24-Pflichtfeld 'LivingSpace' nicht angegeben (f\u00fcr ApartmentBuy)!" );
    }

    if ( ( obj.getNumberOfRooms() == null ) ||
      ( obj.getNumberOfRooms().compareTo( BigDecimal.ZERO ) < 1 ) )
    {
      errors.add( "IS24-Pflichtfeld 'NumberOfRooms' nicht angegeben (f\u00fcr ApartmentBuy)!" );
    }

    // Courtage and its flag are always set by getEstateCourtageInfo, so these two checks only
    // matter if that helper changes.
    if ( obj.getCourtage() == null )
    {
      errors.add( "IS24-Pflichtfeld 'Courtage' nicht angegeben (f\u00fcr ApartmentBuy)!" );
    }
    else if ( obj.getCourtage().getHasCourtage() == null )
    {
      errors.add( "IS24-Pflichtfeld 'HasCourtage' nicht angegeben (f\u00fcr ApartmentBuy)!" );
    }

    // getEstatePrice returns null only when the action is missing.
    if ( obj.getPrice() == null )
    {
      errors.add( "IS24-Pflichtfeld 'Price' nicht angegeben (f\u00fcr ApartmentBuy)!" );
    }
  }



	/**
	 * Exports the given OpenEstate estate as Immobilienscout rental apartment.
	 *
	 * @param estate the OpenEstate estate implementation
	 * @param apartment the Immobilienscout rental apartment
	 * @param types the OpenEstate types of the estate
	 * @param messages the list of messages about missing or invalid values
	 * (required by the Immobilienscout real estate service)
	 */
	protected void writeEstate( EstateImpl estate,
                ApartmentRent apartment,
                List<OpenEstateType> types,
                List<String> messages )
	{
		// Mirrors ApartmentBuy but with rent fields: parking rent instead of price, pets, total
		// rent, base rent, deposit and heating costs. The factory is only used for the energy
		// certificate.
		ObjectFactory factory = new ObjectFactory();
		
		// Backward walk over the type list, with OTHER as the fallback.
		apartment.setApartmentType( getEstateApartmentType(estate,types) );
		apartment.setBalcony( BalconyTerrace.get(estate) );
		apartment.setCellar( getYesNotApplicable( Basement.get(estate) ) );
		apartment.setCertificateOfEligibilityNeeded( WbsRequired.get(estate) );
		apartment.setCondition( getEstateCondition(estate) );
		apartment.setConstructionYear( BuildYear.getAsInteger(estate) );
		apartment.setConstructionYearUnknown( (apartment.getConstructionYear()==null)?Boolean.TRUE:null );
		apartment.setCourtage( getEstateCourtageInfo(estate) );
		apartment.setEnergySourcesEnev2014( getEstateFiringTypes(estate) );
		apartment.setGarden( GardenUse.get(estate) );
		apartment.setHandicappedAccessible( getYesNotApplicable( BarrierFree.get(estate) ) );
		apartment.setHeatingTypeEnev2014( getEstateHeatingType(estate) );
		apartment.setInteriorQuality( getEstateInteriorQuality(estate) );
		apartment.setLastRefurbishment( RefurbishmentYear.getAsInteger(estate) );
		apartment.setLift( Lift.get(estate) );
		apartment.setNumberOfBathRooms( CountBathrooms.getAsInteger(estate) );
		apartment.setNumberOfBedRooms( CountBedrooms.getAsInteger(estate) );
		apartment.setNumberOfFloors( CountFloors.getAsInteger(estate) );
		apartment.setNumberOfParkingSpaces( CountParkingSpaces.getAsInteger(estate) );
		// A rental flat takes the parking rent, where ApartmentBuy takes the parking purchase
		// price.
		apartment.setParkingSpacePrice( CarParkingSpaceRent.getAsBigDecimal(estate) );
		apartment.setParkingSpaceType( getEstateParkingSpaceType(estate) );
		apartment.setPetsAllowed( getEstatePetsAllowedType(estate) );
		apartment.setPrice( getEstatePrice(estate,types,false,false) );
		// The service charge is written as read, without the common-charge fallback or positivity
		// check used for purchases.
		apartment.setServiceCharge( ServiceCharges.getAsBigDecimal(estate) );
		apartment.setTotalRent( RentIncludingServiceCharges.getAsBigDecimal(estate) );
		apartment.setUsableFloorSpace( UsableArea.getAsBigDecimal(estate,AreaValue.Unit.SQM) );
		// The flat-share flag is set to null on purpose, so it is left out of the output.
		apartment.setUseAsFlatshareRoom( null );

		if ( ResidentialServices.hasOption(estate,ResidentialServices.Option.ASSISTED_LIVING) )
			apartment.setAssistedLiving( true );
		
		BigDecimal baseRent = RentExcludingServiceCharges.getAsBigDecimal(estate);
		// Base rent of zero or less, or a missing one, is written as zero. No required check
		// follows for it.
		apartment.setBaseRent( (baseRent==null || baseRent.compareTo(BigDecimal.ZERO)<=0)?BigDecimal.ZERO:baseRent );
		
		if ( Kitchen.hasOption(estate,Kitchen.Option.FITTED_KITCHEN) )
			apartment.setBuiltInKitchen( true );
		
		// Deposit text wins. The formatted deposit amount is used only when the text is blank.
		String deposit = StringUtils.trimToNull( Deposit.get(estate,getOpenEstateLanguage()) );
		if ( deposit == null )
			deposit = StringUtils.trimToNull( DepositAmount.getAsString(estate,getOpenEstateLanguage()) );
		apartment.setDeposit( deposit );
		
		// The localized floor text is parsed, and any fraction is dropped by intValue.
		Number floor = OpenEstateUtils.parseNumber( Floor.get(estate,getOpenEstateLanguage()) );
		if ( floor != null )
			apartment.setFloor( floor.intValue() );
		
		// Free text first, formatted date second.
		apartment.setFreeFrom( StringUtils.trimToNull( AvailabilityBegin.get(estate,getOpenEstateLanguage()) ) );
		if ( StringUtils.isBlank(apartment.getFreeFrom()) ) {
			apartment.setFreeFrom( StringUtils.trimToNull( AvailabilityBeginDate.getAsString(estate,getOpenEstateLanguage()) ) );
		}
		
		if ( ResidentialRooms.hasOption(estate,ResidentialRooms.Option.GUEST_TOILET) )
			apartment.setGuestToilet( YesNotApplicableType.YES );

		// The heating flag keeps its three states (yes, no, not applicable). Heating costs are
		// written only when the flag is known and the costs are positive.
		Boolean heatingCostsIncludedFlag = ServiceChargesIncludingHeatingCosts.get(estate);
		apartment.setHeatingCostsInServiceCharge( this.getYesNoNotApplicable(heatingCostsIncludedFlag) );
		if ( heatingCostsIncludedFlag != null ) {
			BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal(estate);
			if ( heatingCosts != null && heatingCosts.compareTo(BigDecimal.ZERO)>0 )
				apartment.setHeatingCosts( heatingCosts );
		}
		
		// Living space falls back to the total area and then to a zero placeholder, as for
		// purchases.
		BigDecimal residentialArea = ResidentialArea.getAsBigDecimal(estate,AreaValue.Unit.SQM);
		if ( residentialArea == null || residentialArea.compareTo(BigDecimal.ZERO)<1 )
			residentialArea = TotalArea.getAsBigDecimal(estate,AreaValue.Unit.SQM);
		apartment.setLivingSpace( (residentialArea==null || residentialArea.compareTo(BigDecimal.ZERO)<=0)?BigDecimal.ZERO:residentialArea );

		// Rooms of zero or less become zero, which the check at the end reports.
		BigDecimal countRooms = CountRooms.getAsBigDecimal( estate );
		apartment.setNumberOfRooms( (countRooms==null || countRooms.compareTo(BigDecimal.ZERO)<=0)?BigDecimal.ZERO:countRooms );

		// Energy data is written only when no foreign country region is set.
		if ( apartment.getAddress().getInternationalCountryRegion() == null ) {
			Boolean energyCertificateAvailable = getEstateEnergyCertificateAvailable(estate);
			apartment.setEnergyPerformanceCertificate( energyCertificateAvailable );
			apartment.setEnergyCertificate( factory.createEnergyPerformanceCertificate() );
			// Anything other than TRUE is written as NOT_AVAILABLE_YET.
			if ( !Boolean.TRUE.equals(energyCertificateAvailable) ) {
				apartment.getEnergyCertificate().setEnergyCertificateAvailability( EnergyCertificateAvailability.NOT_AVAILABLE_YET );
			} else {
				apartment.getEnergyCertificate().setEnergyCertificateAvailability( EnergyCertificateAvailability.AVAILABLE );
				
				BuildingEnergyRatingType energyCertificateType = getEstateEnergyCertificateType(estate);
				apartment.setBuildingEnergyRatingType( energyCertificateType );
				
				EnergyCertificateCreationDate energyCertificateDate = getEstateEnergyCertificateDate(estate);
				apartment.getEnergyCertificate().setEnergyCertificateCreationDate( energyCertificateDate );
				
				// Consumption certificates use only the total. A missing total adds a message for
				// either date bucket.
				if ( BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(energyCertificateType) ) {
					BigDecimal value = ConsumptionTotal.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					
					// The older-date branch writes the total and the warm-water flag.
					if ( EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(energyCertificateDate) ) {
						boolean valid = false;
						if ( value != null ) {
							valid = true;
							apartment.setThermalCharacteristic( value );
							apartment.setEnergyConsumptionContainsWarmWater( getYesNotApplicable(ConsumptionIncludingHotWater.get(estate)) );
						}
						if ( !valid ) messages.add( "Energie-Verbrauchsausweis (vor 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentRent)!" );
					} else if ( EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(energyCertificateDate) ) {
						boolean valid = false;
						if ( value != null ) {
							valid = true;
							apartment.getEnergyCertificate().setEnergyEfficiencyClass( getEstateEnergyCertificateClass(estate) );
							apartment.setThermalCharacteristic( value );
						}
						if ( !valid ) messages.add( "Energie-Verbrauchsausweis (ab 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentRent)!" );
					}
					
				} else if ( BuildingEnergyRatingType.ENERGY_REQUIRED.equals(energyCertificateType) ) {
					// Demand certificates use the demand total the same way, without a warm-water
					// flag.
					BigDecimal value = DemandTotal.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					
					if ( EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(energyCertificateDate) ) {
						boolean valid = false;
						if ( value != null ) {
							valid = true;
							apartment.setThermalCharacteristic( value );
						}
						if ( !valid ) messages.add( "Energie-Bedarfsausweis (vor 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentRent)!" );
					} else if ( EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(energyCertificateDate) ) {
						boolean valid = false;
						if ( value != null ) {
							valid = true;
							apartment.getEnergyCertificate().setEnergyEfficiencyClass( getEstateEnergyCertificateClass(estate) );
							apartment.setThermalCharacteristic( value );
						}
						if ( !valid ) messages.add( "Energie-Bedarfsausweis (ab 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentRent)!" );
					}
					
				}
				
			}
		}
				
		// check required fields
		if ( apartment.getLivingSpace() == null || apartment.getLivingSpace().compareTo(BigDecimal.ZERO)<1 )
			messages.add( "IS24-Pflichtfeld 'LivingSpace' nicht angegeben (f\u00fcr ApartmentRent)!" );
		// Rooms are checked against the zero placeholder set above.
		if ( apartment.getNumberOfRooms() == null || apartment.getNumberOfRooms().compareTo(BigDecimal.ZERO)<1 )
			messages.add( "IS24-Pflichtfeld 'NumberOfRooms' nicht angegeben (f\u00fcr ApartmentRent)!" );
		if ( apartment.getCourtage() == null )
			messages.add( "IS24-Pflichtfeld 'Courtage' nicht angegeben (f\u00fcr ApartmentRent)!" );
		else if ( apartment.getCourtage().getHasCourtage() == null )
			messages.add( "IS24-Pflichtfeld 'HasCourtage' nicht angegeben (f\u00fcr ApartmentRent)!" );
		// A null price only occurs when the estate has no action.
		if ( apartment.getPrice() == null )
			messages.add( "IS24-Pflichtfeld 'Price' nicht angegeben (f\u00fcr ApartmentRent)!" );
		
	}  // writeEstate
	

	/**
	 * Exports the given OpenEstate estate as Immobilienscout assisted living
	 * flat. This type is not supported, so only a message is added.
	 *
	 * @param estate the OpenEstate estate implementation
	 * @param apartment the Immobilienscout assisted living flat
	 * @param types the OpenEstate types of the estate
	 * @param messages the list of messages about missing or invalid values
	 * (required by the Immobilienscout real estate service)
	 */
	protected void writeEstate( EstateImpl estate,
                AssistedLiving apartment,
                List<OpenEstateType> types,
                List<String> messages )
	{
		// Adds a fixed German message that the subtype is not supported. Because of that message
		// writeEstate returns null for such an estate.
		messages.add( "Betreutes Wohnen wird derzeit nicht unterst\u00fctzt!" );
	}
	
	
	/**
	 * Exports the given OpenEstate estate as Immobilienscout compulsory
	 * auction.
	 *
	 * @param estate the OpenEstate estate implementation
	 * @param auction the Immobilienscout compulsory auction
	 * @param types the OpenEstate types of the estate
	 * @param messages the list of messages about missing or invalid values
	 * (required by the Immobilienscout real estate service)
	 */
	protected void writeEstate( EstateImpl estate,
                CompulsoryAuction auction,
                List<OpenEstateType> types,
                List<String> messages )
	{
		// Writes auction dates, court data, bid and market value, the first positive area and the
		// energy data. Unlike most writers, its energy section adds no validity messages. The
		// required checks at the end cover area, auction date and market value.
		ObjectFactory factory = new ObjectFactory();
		
		// Picks the auction object type by fixed precedence over the whole type list.
		auction.setAuctionObjectType( getEstateCompulsoryAuctionType(estate,types) );
		// Auction dates are read as Calendar values, and unset ones stay null.
		auction.setCancellationDate( AuctionCancellationDate.getAsCalendar(estate) );
		auction.setConstructionYear( BuildYear.getAsInteger(estate) );
		auction.setConstructionYearUnknown( (auction.getConstructionYear()==null)?Boolean.TRUE:null );
		// A county court object is always created, even when number and name are both missing.
		auction.setCountyCourt( factory.createCountyCourt() );
		auction.getCountyCourt().setCourtNumber( CountryCourtNr.get(estate,getOpenEstateLanguage()) );
		auction.getCountyCourt().setName( CountryCourtName.get(estate,getOpenEstateLanguage()) );
		auction.setDateOfAuction( AuctionDate.getAsCalendar(estate) );
		auction.setEnergySourcesEnev2014( getEstateFiringTypes(estate) );
		auction.setFileReferenceAtCountyCourt( CountryCourtFileReference.get(estate,getOpenEstateLanguage()) );
		auction.setHeatingTypeEnev2014( getEstateHeatingType(estate) );
		auction.setLastChangeDate( AuctionModificationDate.getAsCalendar(estate) );
		// The lowest bid may be zero, since getEstateLowestBid accepts values of zero or more.
		auction.setLowestBid( getEstateLowestBid(estate) );
		auction.setMarketValue( getEstateMarketValue(estate) );
		auction.setNumberOfFolio( LandRegisterNr.get(estate,getOpenEstateLanguage()) );
		auction.setOwner( Owner.get(estate,getOpenEstateLanguage()) );
		auction.setRecordationDate( AuctionRecordationDate.getAsCalendar(estate) );
		auction.setRecurrenceAppointment( AuctionRepeated.get(estate) );
		// Auction flags are copied as raw Booleans.
		auction.setSplittingAuction( AuctionSplitted.get(estate) );
		
		// Area: first positive value of these attributes
		for (OpenEstateAttrib attribCode : new OpenEstateAttrib[] {
			OpenEstateAttrib.MEASURES_TOTAL_AREA,
			OpenEstateAttrib.MEASURES_COMMERCIAL_AREA,
			OpenEstateAttrib.MEASURES_STORAGE_AREA,
			OpenEstateAttrib.MEASURES_OFFICE_AREA,
			OpenEstateAttrib.MEASURES_RESIDENTIAL_AREA,
			OpenEstateAttrib.MEASURES_PLOT_AREA
		} ) {
			// The cast assumes each listed attribute is stored as a ComplexAreaAttrib. A missing
			// attribute is skipped.
			ComplexAreaAttrib attribute = (ComplexAreaAttrib) estate.getAttribute( attribCode );
			if ( attribute != null ) {
				AreaValue area = attribute.getValue();
				// compareTo(ZERO) >= 1 keeps only positive areas. The array order sets the
				// priority: total, commercial, storage, office, residential, plot.
				if ( area != null && area.getValue().compareTo(BigDecimal.ZERO)>=1 ) {
					// The first positive area is converted to square metres, and break stops the
					// search. Example: total area missing and commercial area 300 give 300. If
					// none is positive, the area stays null and is reported at the end.
					auction.setArea( AreaValue.convert(area,AreaValue.Unit.SQM) );
					break;
				}
			}
		}
		
		// Energy data only without a foreign country region. No certificate flag is set on the
		// auction itself, only the certificate object.
		if ( auction.getAddress().getInternationalCountryRegion() == null ) {
			Boolean energyCertificateAvailable = getEstateEnergyCertificateAvailable(estate);
			auction.setEnergyCertificate( factory.createEnergyPerformanceCertificate() );
			if ( !Boolean.TRUE.equals(energyCertificateAvailable) ) {
				auction.getEnergyCertificate().setEnergyCertificateAvailability( EnergyCertificateAvailability.NOT_AVAILABLE_YET );
			} else {
				auction.getEnergyCertificate().setEnergyCertificateAvailability( EnergyCertificateAvailability.AVAILABLE );
				
				BuildingEnergyRatingType energyCertificateType = getEstateEnergyCertificateType(estate);
				auction.setBuildingEnergyRatingType( energyCertificateType );

				EnergyCertificateCreationDate energyCertificateDate = getEstateEnergyCertificateDate(estate);
				auction.getEnergyCertificate().setEnergyCertificateCreationDate( energyCertificateDate );
				
				// For consumption, total, electricity and heating are all read and written as they
				// are, null or not. No message is added for missing values.
				if ( BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(energyCertificateType) ) {
					BigDecimal value = ConsumptionTotal.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal electricity = ConsumptionElectricity.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal heating = ConsumptionHeating.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					
					if ( EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(energyCertificateDate) ) {
						// The older-date bucket uses the separate electricity and heating
						// consumption fields of the certificate.
						auction.getEnergyCertificate().setElectricityConsumption( electricity );
						auction.getEnergyCertificate().setHeatingConsumption( heating );
						auction.setThermalCharacteristic( value );
						auction.setEnergyConsumptionContainsWarmWater( getYesNotApplicable(ConsumptionIncludingHotWater.get(estate)) );
					} else if ( EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(energyCertificateDate) ) {
						// The newer-date bucket uses the EnEV-2014 component fields and the
						// efficiency class.
						auction.getEnergyCertificate().setEnergyConsumptionElectricity( electricity );
						auction.getEnergyCertificate().setEnergyConsumptionHeating( heating );
						auction.getEnergyCertificate().setEnergyEfficiencyClass( getEstateEnergyCertificateClass(estate) );
						auction.setThermalCharacteristic( value );
					}
					
				} else if ( BuildingEnergyRatingType.ENERGY_REQUIRED.equals(energyCertificateType) ) {
					// Demand certificates of the older date write only the total, and newer ones
					// also write the components and the class.
					BigDecimal value = DemandTotal.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal electricity = DemandElectricity.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal heating = DemandHeating.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					
					if ( EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(energyCertificateDate) )
					{
						auction.setThermalCharacteristic( value );
					}
					else if ( EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(energyCertificateDate) )
					{
						auction.getEnergyCertificate().setEnergyConsumptionElectricity( electricity );
						auction.getEnergyCertificate().setEnergyConsumptionHeating( heating );
						auction.getEnergyCertificate().setEnergyEfficiencyClass( getEstateEnergyCertificateClass(estate) );
						auction.setThermalCharacteristic( value );
					}
				}
				
			}
		}
		
		// check required fields: Area
		if ( auction.getArea() == null || auction.getArea().compareTo(BigDecimal.ZERO)<1 )
			messages.add( "IS24-Pflichtfeld 'Area' nicht angegeben (f\u00fcr CompulsoryAuction)!" );

		// check required fields: DateOfAuction
		if ( auction.getDateOfAuction() == null )
			messages.add( "IS24-Pflichtfeld 'DateOfAuction' nicht angegeben (f\u00fcr CompulsoryAuction)!" );
		
		// check required fields: MarketValue
		if ( auction.getMarketValue() == null ||
			 auction.getMarketValue().getValue() == null ||
			 auction.getMarketValue().getValue().compareTo(BigDecimal.ZERO)<1) {
			// A zero market value is reported as well, since compareTo(ZERO) < 1 covers zero. Area
			// and auction date were checked just above in the same way.
			messages.add( "IS24-Pflichtfeld 'MarketValue' nicht angegeben (f\u00fcr CompulsoryAuction)!" );
		}
		
	}  // writeEstate



    /**
     * Writes a flat-share room. Most values are copied as they are, and no price object is written
     * or checked. The rent goes through baseRent and totalRent. The required checks cover room
     * size, availability date, flat-share size in the range 2 to 11 and courtage.
     */
    protected void writeEstate(EstateImpl impl, FlatShareRoom out, List<OpenEstateType> types, List<String> errorMessages) {
        // Used only for the energy certificate object.
        final ObjectFactory factory = new ObjectFactory();

        // ==== write object information (start) ====
        out.setAgeOfFlatMatesFrom(AgeOfFlatmatesMinimal.getAsLong(impl));

        // Flatmate age ranges are written as Long values, and missing ones stay null.
        out.setAgeOfFlatMatesTo(AgeOfFlatmatesMaximal.getAsLong(impl));

        out.setAgeOfRequestedFrom(AgeOfRequestedFlatmatesMinimal.getAsLong(impl));

        out.setAgeOfRequestedTo(AgeOfRequestedFlatmatesMaximal.getAsLong(impl));

        out.setApartmentType(this.getEstateApartmentType(impl, types));

        // Balcony, barrier-free access, shower, tub, cellar and garden all use the two-state YES /
        // NOT_APPLICABLE mapping.
        out.setBalcony(this.getYesNotApplicable(BalconyTerrace.get(impl)));

        out.setBarrierFree(this.getYesNotApplicable(BarrierFree.get(impl)));

        out.setBathHasShower(this.getYesNotApplicable(Bathroom.hasOption(impl,
            Bathroom.Option.SHOWER)));

        out.setBathHasTub(this.getYesNotApplicable(Bathroom.hasOption(impl,
            Bathroom.Option.BATHTUB)));

        out.setCellar(this.getYesNotApplicable(Basement.get(impl)));

        out.setConstructionYear(BuildYear.getAsInteger(impl));

        out.setConstructionYearUnknown(out.getConstructionYear() == null ? Boolean.TRUE : null);

        out.setCourtage(this.getEstateCourtageInfo(impl));

        out.setEnergySourcesEnev2014(this.getEstateFiringTypes(impl));

        out.setFlooringType(this.getEstateFlooringType(impl));

        // Unlike the flats, a flat-share room takes availability only as a Calendar date. Free
        // text is not used, and a missing date is reported below.
        out.setFreeFrom(AvailabilityBeginDate.getAsCalendar(impl));

        out.setFreeUntil(AvailabilityEndDate.getAsCalendar(impl));

        out.setFurnishing(this.getEstateFurnishing(impl));

        out.setGarden(this.getYesNotApplicable(GardenUse.get(impl)));

        out.setHeatingTypeEnev2014(this.getEstateHeatingType(impl));

        // Internet, parking and telephone have no source attribute and are always written as
        // NO_INFORMATION.
        out.setInternetConnection(InternetConnectionType.NO_INFORMATION);

        out.setLift(this.getYesNotApplicable(Lift.get(impl)));

        out.setNumberOfBathRooms(CountBathrooms.getAsLong(impl));

        out.setNumberOfFemaleFlatMates(CountFlatmatesFemale.getAsLong(impl));

        out.setNumberOfFloors(CountFloors.getAsLong(impl));

        out.setNumberOfMaleFlatMates(CountFlatmatesMale.getAsLong(impl));

        out.setNumberOfRequestedFlatMates(CountRequestedFlatmates.getAsLong(impl));

        out.setNumberOfRooms(CountRooms.getAsBigDecimal(impl));

        out.setParkingSituation(ParkingSituationType.NO_INFORMATION);

        out.setPetsAllowed(this.getEstatePetsAllowedType(impl));

        // An unset gender preference gives MALE_OR_FEMALE.
        out.setRequestedGender(this.getEstateFlatMateGenderType(impl));

        out.setServiceCharge(ServiceCharges.getAsBigDecimal(impl));

        out.setSmokingAllowed(this.getEstateSmokingAllowedType(impl));

        // Like internet and parking, the telephone connection is fixed to NO_INFORMATION.
        out.setTelephoneConnection(TelephoneConnectionType.NO_INFORMATION);

        out.setTotalRent(RentIncludingServiceCharges.getAsBigDecimal(impl));

        out.setTotalSpace(TotalArea.getAsBigDecimal(impl, AreaValue.Unit.SQM));

        out.setTvConnection(this.getEstateTvConnectionType(impl));

        out.setWashingMachine(this.getYesNotApplicable(
            Bathroom.hasOption(impl, Bathroom.Option.WASHING_MACHINE_CONNECTION)));

        BigDecimal baseRent = RentExcludingServiceCharges.getAsBigDecimal(impl);
        // A base rent of zero or less, or a missing one, becomes zero.
        out.setBaseRent((baseRent != null && baseRent.compareTo(BigDecimal.ZERO) > 0) ? baseRent : BigDecimal.ZERO);

        // Deposit text wins over the formatted amount.
        String deposit = StringUtils.trimToNull(Deposit.get(impl, this.getOpenEstateLanguage()));
        if (deposit == null) deposit = StringUtils.trimToNull(DepositAmount.getAsString(impl, this.getOpenEstateLanguage()));
        out.setDeposit(deposit);

        Integer flatmatesTotal = CountFlatmatesTotal.getAsInteger(impl);
        // Totals above ten are capped at 11. Example: 15 flatmates become 11.
        if (flatmatesTotal != null && flatmatesTotal > 10) flatmatesTotal = 11;
        // A missing total or one of zero or less becomes 0. Example: null gives 0 and 3 gives 3.
        // The range check below then reports 0 and 1.
        out.setFlatShareSize((flatmatesTotal != null && flatmatesTotal > 0) ? flatmatesTotal : 0);

        Number floor = OpenEstateUtils.parseNumber(
            Floor.get(impl, this.getOpenEstateLanguage()));
        // The floor is parsed from the localized text, and any fraction is dropped.
        if (floor != null) out.setFloor(floor.intValue());

        if (ResidentialRooms.hasOption(impl, ResidentialRooms.Option.GUEST_TOILET)) {
            out.setGuestToilet(YesNotApplicableType.YES);
        }

        // Heating costs are written only when the flag is known and the costs are positive.
        Boolean heatingInServiceCharge = ServiceChargesIncludingHeatingCosts.get(impl);
        out.setHeatingCostsInServiceCharge(getYesNoNotApplicable(heatingInServiceCharge));
        if (heatingInServiceCharge != null) {
            BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal(impl);
            if (heatingCosts != null && heatingCosts.compareTo(BigDecimal.ZERO) > 0) {
                out.setHeatingCosts(heatingCosts);
            }
        }

        // Room size comes from the residential area, with the total area as fallback and zero as
        // placeholder.
        BigDecimal roomSize = ResidentialArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        if (roomSize == null || roomSize.compareTo(BigDecimal.ZERO)<1) {
            roomSize = TotalArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        }
        out.setRoomSize((roomSize != null && roomSize.compareTo(BigDecimal.ZERO) > 0) ? roomSize : BigDecimal.ZERO);
        // ==== write object information (end) ====


        // ==== write energy performance certificate (start) ====
        // only written when no international country region is set
        if (out.getAddress().getInternationalCountryRegion() == null) {
            // Energy data only without a foreign country region.
            Boolean energyCertificateAvailable = this.getEstateEnergyCertificateAvailable(impl);
            out.setEnergyCertificate(factory.createEnergyPerformanceCertificate());
            // Anything other than TRUE gives NOT_AVAILABLE_YET.
            if (!Boolean.TRUE.equals(energyCertificateAvailable)) {
                out.getEnergyCertificate().setEnergyCertificateAvailability(
                    EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            } else {
                out.getEnergyCertificate().setEnergyCertificateAvailability(
                    EnergyCertificateAvailability.AVAILABLE);
                // A null type or a NOT_APPLICABLE date leaves the sections below unused.
                BuildingEnergyRatingType certificateType = this.getEstateEnergyCertificateType(impl);
                out.setBuildingEnergyRatingType(certificateType);
                EnergyCertificateCreationDate certificateCreationDate = this.getEstateEnergyCertificateDate(impl);
                out.getEnergyCertificate().setEnergyCertificateCreationDate(certificateCreationDate);

                // Flat-share certificates use only the consumption total, like the flats.
                if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(certificateType)) {
                    BigDecimal consumptionTotal = ConsumptionTotal.getAsBigDecimal(impl,
                        EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                    // Older-date bucket: total plus warm-water flag. A missing total adds a
                    // message.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certificateCreationDate)) {
                        boolean readyToPublish = false;
                        if (consumptionTotal != null) {
                            readyToPublish = true;
                            out.setThermalCharacteristic(consumptionTotal);
                            Boolean includesWarmWater = ConsumptionIncludingHotWater.get(impl);
                            out.setEnergyConsumptionContainsWarmWater(this.getYesNotApplicable(includesWarmWater));
                        }

                        if (!readyToPublish) {
                            final String msg = "Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig (für FlatShareRoom)!";
                            errorMessages.add(msg);
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certificateCreationDate)) {
                        // Newer-date bucket: efficiency class plus total.
                        boolean readyToPublish = false;
                        if (consumptionTotal != null) {
                            readyToPublish = true;
                            out.getEnergyCertificate().setEnergyEfficiencyClass(
                                this.getEstateEnergyCertificateClass(impl));
                            out.setThermalCharacteristic(consumptionTotal);
                        }

                        if (!readyToPublish) {
                            final String msg = "Energie-Verbrauchsausweis (ab 01.05.2014) ist ungültig (für FlatShareRoom)!";
                            errorMessages.add(msg);
                        }
                    }
                } else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(certificateType)) {
                    // Demand certificates use the demand total in the same way.
                    BigDecimal demandTotal = DemandTotal.getAsBigDecimal(impl,
                        EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certificateCreationDate)) {
                        boolean readyToPublish = false;
                        if (demandTotal != null) {
                            readyToPublish = true;
                            out.setThermalCharacteristic(demandTotal);
                        }

                        if (!readyToPublish) {
                            final String msg = "Energie-Bedarfsausweis (vor 01.05.2014) ist ungültig" +
                                " (für FlatShareRoom)!";
                            errorMessages.add(msg);
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certificateCreationDate)) {
                        boolean readyToPublish = false;
                        if (demandTotal != null) {
                            readyToPublish = true;
                            out.getEnergyCertificate().setEnergyEfficiencyClass(
                                this.getEstateEnergyCertificateClass(impl));
                            out.setThermalCharacteristic(demandTotal);
                        }

                        if (!readyToPublish) {
                            final String msg = "Energie-Bedarfsausweis (ab 01.05.2014) ist ungültig" +
                                " (für FlatShareRoom)!";
                            errorMessages.add(msg);
                        }
                    }
                }
            }
        }
        // ==== write energy performance certificate (end) ====


        if (out.getRoomSize() == null || out.getRoomSize().compareTo(BigDecimal.ZERO) < 1) {
            // This catches the zero placeholder written for a missing room size.
            final String msg = "IS24-Pflichtfeld 'RoomSize' nicht angegeben (für FlatShareRoom)!";
            errorMessages.add(msg);
        }
        // The availability date is required for this subtype.
        if (out.getFreeFrom() == null) {
            final String msg = "IS24-Pflichtfeld 'FreeFrom' nicht angegeben (für FlatShareRoom)!";
            errorMessages.add(msg);
        }
        // The size was set to a plain int above, so the value is never null here.
        if (out.getFlatShareSize() == null) {
            final String msg = "IS24-Pflichtfeld 'FlatShareSize' nicht angegeben (für FlatShareRoom)!";
            errorMessages.add(msg);
        } else {
            final int flatShareSize = out.getFlatShareSize();
            // Valid sizes run from 2 to 11. Example: a total of 1 or a missing total (written as
            // 0) is reported here, while 15 (capped to 11) passes.
            if (flatShareSize < 2 || flatShareSize > 11) {
                final String msg = "IS24-Pflichtfeld 'FlatShareSize' ist ungültig (für FlatShareRoom)!";
                errorMessages.add(msg);
            }
        }
        // The courtage from getEstateCourtageInfo always has its flag set.
        if (out.getCourtage() == null) {
            final String msg = "IS24-Pflichtfeld 'Courtage' nicht angegeben (für FlatShareRoom)!";
            errorMessages.add(msg);
        } else if (out.getCourtage().getHasCourtage() == null) {
            final String msg = "IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für FlatShareRoom)!";
            errorMessages.add(msg);
        }
    }

    /**
     * Writes a garage for sale: type, dimensions in metres, condition, years, price and floor
     * space. Only courtage and price are checked as required.
     */
    protected void writeEstate(EstateImpl impl, GarageBuy out, List<OpenEstateType> types, List<String> errorMessages) {
        // ==== write object information (start) ====
        out.setCondition(this.getEstateCondition(impl));

        // The build year is written without the "unknown" flag that most other writers set.
        out.setConstructionYear(BuildYear.getAsInteger(impl));

        out.setCourtage(this.getEstateCourtageInfo(impl));

        // Backward walk over the type list, with NO_INFORMATION as the fallback.
        out.setGarageType(this.getEstateGarageType(impl, types));

        // Height, length and width are read in metres and may be null.
        out.setHeightGarage(Height.getAsBigDecimal(impl, LengthValue.Unit.M));

        out.setLastRefurbishment(RefurbishmentYear.getAsLong(impl));

        out.setLengthGarage(Length.getAsBigDecimal(impl, LengthValue.Unit.M));

        // hidePrices=false, so a hidden price is still exported as its real amount.
        out.setPrice(this.getEstatePrice(impl, types, false, false));

        out.setWidthGarage(Width.getAsBigDecimal(impl, LengthValue.Unit.M));

        // Floor space prefers the total area and falls back to the usable area when the total is
        // zero or missing. A value of zero or less from the fallback is still written, since no
        // final check follows.
        BigDecimal floorSize = TotalArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        if (floorSize == null || floorSize.compareTo(BigDecimal.ZERO) < 1) {
            floorSize = UsableArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        }
        out.setUsableFloorSpace(floorSize);
        // ==== write object information (end) ====


        if (out.getCourtage() == null) {
            // Only courtage and price are required for garages. The floor space is not checked.
            final String msg = "IS24-Pflichtfeld 'Courtage' nicht angegeben (für GarageBuy)!";
            errorMessages.add(msg);
        } else if (out.getCourtage().getHasCourtage() == null) {
            final String msg = "IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für GarageBuy)!";
            errorMessages.add(msg);
        }
        // A null price only occurs for an estate without an action.
        if (out.getPrice() == null) {
            final String msg = "IS24-Pflichtfeld 'Price' nicht angegeben (für GarageBuy)!";
            errorMessages.add(msg);
        }
    }

    /**
     * Rental counterpart of GarageBuy. It adds rental start and end dates as Calendar values and
     * has the same two required checks.
     */
    protected void writeEstate(EstateImpl impl, GarageRent out, List<OpenEstateType> types, List<String> errorMessages) {
        // ==== write object information (start) ====
        out.setCondition(this.getEstateCondition(impl));

        out.setConstructionYear(BuildYear.getAsInteger(impl));

        out.setCourtage(this.getEstateCourtageInfo(impl));

        // Availability is taken only as dates here. Free text is not used.
        out.setFreeFrom(AvailabilityBeginDate.getAsCalendar(impl));

        out.setFreeUntil(AvailabilityEndDate.getAsCalendar(impl));

        out.setGarageType(this.getEstateGarageType(impl, types));

        out.setHeightGarage(Height.getAsBigDecimal(impl, LengthValue.Unit.M));

        out.setLastRefurbishment(RefurbishmentYear.getAsLong(impl));

        out.setLengthGarage(Length.getAsBigDecimal(impl, LengthValue.Unit.M));

        // For a rented garage getEstatePrice uses the monthly base rent, or the rent per square
        // metre, as its amount.
        out.setPrice(this.getEstatePrice(impl, types, false, false));

        out.setWidthGarage(Width.getAsBigDecimal(impl, LengthValue.Unit.M));

        // Same area order as GarageBuy: total area first, usable area as fallback.
        BigDecimal floorSize = TotalArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        if (floorSize == null || floorSize.compareTo(BigDecimal.ZERO) < 1) {
            floorSize = UsableArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        }
        out.setUsableFloorSpace(floorSize);
        // ==== write object information (end) ====


        if (out.getCourtage() == null) {
            // Courtage and its flag are always set by getEstateCourtageInfo.
            final String msg = "IS24-Pflichtfeld 'Courtage' nicht angegeben (für GarageRent)!";
            errorMessages.add(msg);
        } else if (out.getCourtage().getHasCourtage() == null) {
            final String msg = "IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für GarageRent)!";
            errorMessages.add(msg);
        }
        // Price is reported only when the estate has no action.
        if (out.getPrice() == null) {
            final String msg = "IS24-Pflichtfeld 'Price' nicht angegeben (für GarageRent)!";
            errorMessages.add(msg);
        }
    }


    /**
     * Writes a gastronomy object. It uses hidden prices and lease-as-rent, driving times and
     * walking time, a floor-space search over several areas, and an energy section that accepts
     * either the component pair or the total.
     */
    protected void writeEstate(
            EstateImpl source, Gastronomy target, List<OpenEstateType> realEstateTypes,
            List<String> messages) {

        // Used only for the energy certificate object.
        ObjectFactory factory = new ObjectFactory();

        // Remaining areas are written in square metres, without a fallback.
        target.setAdditionalArea(RemainingAreas.getAsBigDecimal(
                source, AreaValue.Unit.SQM));

        // The monthly service charges become additional costs. A negative value is left out.
        target.setAdditionalCosts(getEstateAdditionalCosts(source));

        target.setCellar(getYesNotApplicable(Basement.get(source)));

        // altType=false, so a LEASE action stays LEASE here.
        target.setCommercializationType(getEstateCommercializationType(source, false));

        target.setCondition(getEstateCondition(source));

        // The build year is written as Long for this subtype, and the unknown flag follows.
        target.setConstructionYear(BuildYear.getAsLong(source));

        target.setConstructionYearUnknown(target.getConstructionYear() == null ? Boolean.TRUE : null);

        target.setCourtage(getEstateCourtageInfo(source));

        // The driving times to airport, motorway and main-line station each come from
        // Is24Utils.getFahrtwegZeit on the matching distance attribute.
        target.setDistanceToAirport(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(source)));

        target.setDistanceToFM(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(source)));

        target.setDistanceToMRS(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(source)));

        target.setEnergySourcesEnev2014(getEstateFiringTypes(source));

        // Backward walk with TAVERN as the fallback, so the required GastronomyType check below
        // never sees null from here.
        target.setGastronomyType(getEstateGastronomyType(source, realEstateTypes));

        target.setHeatingTypeEnev2014(getEstateHeatingType(source));

        target.setInteriorQuality(getEstateInteriorQuality(source));

        target.setLastRefurbishment(RefurbishmentYear.getAsLong(source));

        target.setLift(getYesNotApplicable(Lift.get(source)));

        target.setListed(getYesNotApplicable(MonumentalProtection.get(source)));

        target.setMinDivisible(DivisibleFromArea.getAsBigDecimal(
                source, AreaValue.Unit.SQM));

        target.setNetFloorSpace(SeatingArea.getAsBigDecimal(
                source, AreaValue.Unit.SQM));

        // Beds, floors, parking spaces and seats are copied as they are. The number of floors is
        // passed as localized text.
        target.setNumberBeds(CountBeds.getAsLong(source));

        // The floor count is written as text in the current language, not as a number.
        target.setNumberOfFloors(CountFloors.getAsString(source, getOpenEstateLanguage()));

        target.setNumberOfParkingSpaces(CountParkingSpaces.getAsLong(source));

        target.setNumberSeats(CountGuestroomSeats.getAsLong(source));

        // hidePrices=true and marketLeaseAsRent=true: a hidden price becomes zero, and a LEASE
        // price is marketed as RENT.
        target.setPrice(getEstatePrice(source, realEstateTypes, true, true));

        // The terrace flag comes from the combined balcony/terrace attribute.
        target.setTerrace(getYesNotApplicable(BalconyTerrace.get(source)));

        /* Kaution als Freitext, ersatzweise als Betrag */
        String depositAttr = StringUtils.trimToNull(
                Deposit.get(source, getOpenEstateLanguage()));
        // The formatted deposit amount is used only when the deposit text is blank.
        if (depositAttr == null) depositAttr = StringUtils.trimToNull(
                DepositAmount.getAsString(source, getOpenEstateLanguage()));
        target.setDeposit(depositAttr);

        /* Fussweg zur Bushaltestelle, ersatzweise zum naechsten Bahnhof */
        Long publicTransportAttr = Is24Utils.getFusswegZeit(DistanceToBusStation.get(source));
        // The walking time to the bus stop is used first. Values below one minute count as
        // missing, and the next train station takes over.
        if (publicTransportAttr == null || publicTransportAttr < 1L)
            publicTransportAttr = Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(source));
        // Values of zero or less are left out rather than written.
        target.setDistanceToPT((publicTransportAttr != null && publicTransportAttr > 0L) ? publicTransportAttr : null);

        /* Verfuegbarkeit als Freitext, ersatzweise als Datum */
        target.setFreeFrom(StringUtils.trimToNull(
                AvailabilityBegin.get(source, getOpenEstateLanguage())));

        // Free-text availability first, formatted date second.
        if (StringUtils.isBlank(target.getFreeFrom())) target.setFreeFrom(StringUtils.trimToNull(
                AvailabilityBeginDate.getAsString(source, getOpenEstateLanguage())));

        /* Stellplatzpreis beim Kauf, sonst Stellplatzmiete */
        if (CommercializationType.BUY.equals(target.getCommercializationType()))
            target.setParkingSpacePrice(CarParkingSpacePrice.getAsBigDecimal(source));
        else target.setParkingSpacePrice(CarParkingSpaceRent.getAsBigDecimal(source));

        /* erste positive Flaeche aus Gesamt-, Gewerbe-, Nutz- und Verwaltungsflaeche */
        BigDecimal floorSpace = TotalArea.getAsBigDecimal(source, AreaValue.Unit.SQM);

        // Each step replaces a value of zero or less with the next area, in the order of the
        // comment above. Example: total 0, commercial 0, usable 120 give 120.
        if (floorSpace == null || floorSpace.compareTo(BigDecimal.ZERO) < 1)
            floorSpace = CommercialArea.getAsBigDecimal(source, AreaValue.Unit.SQM);

        if (floorSpace == null || floorSpace.compareTo(BigDecimal.ZERO) < 1)
            floorSpace = UsableArea.getAsBigDecimal(source, AreaValue.Unit.SQM);

        if (floorSpace == null || floorSpace.compareTo(BigDecimal.ZERO) < 1)
            floorSpace = AdministrationArea.getAsBigDecimal(source, AreaValue.Unit.SQM);

        // The last step reads the total area a second time, so it gives the same value as the
        // first read.
        if (floorSpace == null || floorSpace.compareTo(BigDecimal.ZERO) < 1)
            floorSpace = TotalArea.getAsBigDecimal(source, AreaValue.Unit.SQM);

        // If no positive area was found, the total floor space is left out, and the required check
        // below reports it.
        target.setTotalFloorSpace((floorSpace != null && floorSpace.compareTo(BigDecimal.ZERO) > 0) ? floorSpace : null);

        // *** IS24_ENERGY_CERTIFICATE - START ***********
        /* Energieausweis nur ohne internationale Region */
        if (target.getAddress().getInternationalCountryRegion() == null) {
            // Energy data only without a foreign country region.
            Boolean certAvailable = getEstateEnergyCertificateAvailable(source);
            target.setEnergyCertificate(factory.createEnergyPerformanceCertificate());
            // Anything other than TRUE gives NOT_AVAILABLE_YET.
            if (!Boolean.TRUE.equals(certAvailable))
                target.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            else {
                target.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.AVAILABLE);
                // A null type or a NOT_APPLICABLE date writes only availability and creation date.
                BuildingEnergyRatingType certType = getEstateEnergyCertificateType(source);
                target.setBuildingEnergyRatingType(certType);
                EnergyCertificateCreationDate certDate = getEstateEnergyCertificateDate(source);
                target.getEnergyCertificate().setEnergyCertificateCreationDate(certDate);
                // Commercial certificates accept either the electricity-plus-heating pair or the
                // total. Only when both are missing is the certificate reported as invalid.
                if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(certType)) {
                    BigDecimal energyConsumptionTotal = ConsumptionTotal.getAsBigDecimal(source, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyConsumptionElec = ConsumptionElectricity.getAsBigDecimal(source, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyConsumptionHeat = ConsumptionHeating.getAsBigDecimal(source, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    // The older-date bucket uses the separate consumption fields, and the
                    // warm-water flag goes with the total.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certDate)) {
                        boolean valid = false;
                        // Both components must be present. Example: electricity 40 and heating
                        // missing write neither and do not count as valid.
                        if (energyConsumptionElec != null && energyConsumptionHeat != null) {
                            valid = true;
                            target.getEnergyCertificate().setElectricityConsumption(energyConsumptionElec);
                            target.getEnergyCertificate().setHeatingConsumption(energyConsumptionHeat);
                        }
                        if (energyConsumptionTotal != null) {
                            valid = true;
                            target.setThermalCharacteristic(energyConsumptionTotal);
                            target.setEnergyConsumptionContainsWarmWater(getYesNotApplicable(ConsumptionIncludingHotWater.get(source)));
                        }
                        // One message per certificate, added only when neither source was usable.
                        if (!valid) messages.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ung\u00fcltig (f\u00fcr Gastronomy)!");
                    }
                    else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certDate)) {
                        // The newer-date bucket uses the EnEV-2014 component fields. The
                        // efficiency class goes with the total.
                        boolean valid = false;
                        if (energyConsumptionElec != null && energyConsumptionHeat != null) {
                            valid = true;
                            target.getEnergyCertificate().setEnergyConsumptionElectricity(energyConsumptionElec);
                            target.getEnergyCertificate().setEnergyConsumptionHeating(energyConsumptionHeat);
                        }
                        if (energyConsumptionTotal != null) {
                            valid = true;
                            target.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(source));
                            target.setThermalCharacteristic(energyConsumptionTotal);
                        }
                        if (!valid) messages.add("Energie-Verbrauchsausweis (ab 01.05.2014) ist ung\u00fcltig (f\u00fcr Gastronomy)!");
                    }
                }
                else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(certType)) {
                    // Demand certificates also read their components.
                    BigDecimal energyRequiredTotal = DemandTotal.getAsBigDecimal(source, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyRequiredElec = DemandElectricity.getAsBigDecimal(source, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyRequiredHeat = DemandHeating.getAsBigDecimal(source, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    // In the older-date bucket only the demand total counts, and the components
                    // are not written.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certDate)) {
                        boolean valid = false;
                        if (energyRequiredTotal != null) {
                            valid = true;
                            target.setThermalCharacteristic(energyRequiredTotal);
                        }
                        if (!valid) messages.add("Energie-Bedarfsausweis (vor 01.05.2014) ist ung\u00fcltig (f\u00fcr Gastronomy)!");
                    }
                    else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certDate)) {
                        boolean valid = false;
                        // In the newer-date bucket the demand components go into the
                        // thermal-characteristic component fields of the certificate.
                        if (energyRequiredElec != null && energyRequiredHeat != null) {
                            valid = true;
                            target.getEnergyCertificate().setThermalCharacteristicElectricity(energyRequiredElec);
                            target.getEnergyCertificate().setThermalCharacteristicHeating(energyRequiredHeat);
                        }
                        // The efficiency class is written only together with the total.
                        if (energyRequiredTotal != null) {
                            valid = true;
                            target.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(source));
                            target.setThermalCharacteristic(energyRequiredTotal);
                        }
                        if (!valid) messages.add("Energie-Bedarfsausweis (ab 01.05.2014) ist ung\u00fcltig (f\u00fcr Gastronomy)!");
                    }
                }
            }
        }
        // *** IS24_ENERGY_CERTIFICATE - ENDE ***********


        /* ******************************************************************************************************** */
        /* ***** PFLICHTFELDER ************************************************************************************ */
        /* ******************************************************************************************************** */

        /* immer: <totalFloorSpace> */
        if (target.getTotalFloorSpace() == null || target.getTotalFloorSpace().compareTo(BigDecimal.ZERO) < 1) {
            // Checks the value after the area search, so the message appears only when no area was
            // positive.
            messages.add("IS24-Pflichtfeld 'TotalFloorSpace' nicht angegeben (f\u00fcr Gastronomy)!");
        }

        /* immer: Attribut <gastronomyType> */
        if (target.getGastronomyType() == null)
            messages.add("IS24-Pflichtfeld 'GastronomyType' nicht angegeben (f\u00fcr Gastronomy)!");

        /* immer: Attribut <CommercializationType> (Vermarktungsart - kaufen oder mieten) */
        if (target.getCommercializationType() == null)
            messages.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (f\u00fcr Gastronomy)!");

        /* immer: Attribut <courtage> */
        if (target.getCourtage() == null) {
            messages.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (f\u00fcr Gastronomy)!");
        } else if (target.getCourtage().getHasCourtage() == null) {
            messages.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (f\u00fcr Gastronomy)!");
        }

        /* immer: Element <price> */
        if (target.getPrice() == null) {
            messages.add("IS24-Pflichtfeld 'Price' nicht angegeben (f\u00fcr Gastronomy)!");
        }
    }



    /**
     * Writes an exported OpenEstate property into an IS24 object.
     *
     * @param impl    the exported OpenEstate property
     * @param buy     the created IS24 REST object for buying real estates
     * @param types   valid IS24 property types for the property
     * @param messages   conversion report
     */
    protected void writeEstate(EstateImpl impl, HouseBuy buy,
            List<OpenEstateType> types, List<String> messages) {
        // Writes a house for sale. Plot area, living space and rooms use zero placeholders that
        // the required checks then report. Energy data follows the apartment pattern, which needs
        // the total.
        final ObjectFactory factory = new ObjectFactory();

        // write general information
        buy.setBuildingType(getEstateBuildingType(impl, types));
        // Cellar, accessibility, listed status, granny flat, rented and holiday use all use the
        // two-state YES / NOT_APPLICABLE mapping.
        buy.setCellar(getYesNotApplicable(Basement.get(impl)));
        buy.setCondition(getEstateCondition(impl));
        buy.setConstructionPhase(getEstateConstructionPhaseType(impl));
        buy.setConstructionYear(BuildYear.getAsInteger(impl));
        buy.setConstructionYearUnknown(buy.getConstructionYear() == null ? Boolean.TRUE : null);
        buy.setCourtage(getEstateCourtageInfo(impl));
        buy.setEnergySourcesEnev2014(getEstateFiringTypes(impl));
        buy.setHandicappedAccessible(getYesNotApplicable(BarrierFree.get(impl)));
        buy.setHeatingTypeEnev2014(getEstateHeatingType(impl));
        buy.setInteriorQuality(getEstateInteriorQuality(impl));
        buy.setLastRefurbishment(RefurbishmentYear.getAsInteger(impl));
        buy.setListed(getYesNotApplicable(MonumentalProtection.get(impl)));
        // The granny-flat flag comes from the GrannyFlat attribute.
        buy.setLodgerFlat(getYesNotApplicable(GrannyFlat.get(impl)));
        buy.setNumberOfBathRooms(CountBathrooms.getAsInteger(impl));
        buy.setNumberOfBedRooms(CountBedrooms.getAsInteger(impl));
        buy.setNumberOfFloors(CountFloors.getAsInteger(impl));
        buy.setNumberOfParkingSpaces(CountParkingSpaces.getAsInteger(impl));
        buy.setParkingSpacePrice(CarParkingSpacePrice.getAsBigDecimal(impl));
        buy.setParkingSpaceType(getEstateParkingSpaceType(impl));
        // hidePrices=false for this residential subtype.
        buy.setPrice(getEstatePrice(impl, types, false, false));
        buy.setRentalIncome(RentalIncomePerMonth.getAsBigDecimal(impl));
        buy.setRented(getYesNotApplicable(Rented.get(impl)));
        buy.setSummerResidencePractical(getYesNotApplicable(HolidayProperty.get(impl)));
        buy.setUsableFloorSpace(UsableArea.getAsBigDecimal(impl, AreaValue.Unit.SQM));

        // write availability, falling back to the availability date
        buy.setFreeFrom(StringUtils.trimToNull(AvailabilityBegin.get(impl, getOpenEstateLanguage())));
        // The formatted availability date is used only when the free text is blank.
        if (StringUtils.isBlank(buy.getFreeFrom())) {
            buy.setFreeFrom(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(impl, getOpenEstateLanguage())));
        }

        // write residential rooms (condition)
        if (ResidentialRooms.hasOption(impl, ResidentialRooms.Option.GUEST_TOILET)) {
            // Only a present guest toilet is written. Otherwise the field stays unset.
            buy.setGuestToilet(YesNotApplicableType.YES);
        }

        // write measurement properties
        BigDecimal roomCount = CountRooms.getAsBigDecimal(impl);
        // Rooms of zero or less become zero, which is reported below.
        buy.setNumberOfRooms((roomCount != null && roomCount.compareTo(BigDecimal.ZERO) > 0 ? roomCount : BigDecimal.ZERO));
        BigDecimal plotArea = PlotArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        // Plot area has no fallback. A missing one becomes zero and is reported, although
        // writeEstate chose HouseBuy only for a positive plot area.
        buy.setPlotArea((plotArea != null && plotArea.compareTo(BigDecimal.ZERO) > 0 ? plotArea : BigDecimal.ZERO));
        BigDecimal livingSpace = ResidentialArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        // The living space falls back from residential to total area.
        if (livingSpace == null || livingSpace.compareTo(BigDecimal.ZERO) < 1) livingSpace = TotalArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        // Zero is written when neither area is positive.
        buy.setLivingSpace((livingSpace != null && livingSpace.compareTo(BigDecimal.ZERO) > 0 ? livingSpace : BigDecimal.ZERO));

        // write energy certificate/passport
        if (buy.getAddress().getInternationalCountryRegion() == null) {

            // Energy data only without a foreign country region. Availability is also written as
            // the flag on the house itself.
            Boolean estateEnergyCertificateAvailable = getEstateEnergyCertificateAvailable(impl);
            buy.setEnergyPerformanceCertificate(estateEnergyCertificateAvailable);

            buy.setEnergyCertificate(factory.createEnergyPerformanceCertificate());
            // Only TRUE leads into the detailed branch. null and false go to the else branch at
            // the end.
            if (Boolean.TRUE.equals(estateEnergyCertificateAvailable)) {
                buy.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.AVAILABLE);

                BuildingEnergyRatingType estateEnergyCertificateType = getEstateEnergyCertificateType(impl);
                buy.setBuildingEnergyRatingType(estateEnergyCertificateType);

                EnergyCertificateCreationDate estateEnergyCertificateDate = getEstateEnergyCertificateDate(impl);
                buy.getEnergyCertificate().setEnergyCertificateCreationDate(estateEnergyCertificateDate);

                // House certificates need the total, like the flats. Components are not read.
                if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(estateEnergyCertificateType)) {

                    BigDecimal thermalValue = ConsumptionTotal.getAsBigDecimal(impl, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    // Older-date bucket: total plus warm-water flag. A missing total adds a
                    // message.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            buy.setThermalCharacteristic(thermalValue);
                            buy.setEnergyConsumptionContainsWarmWater(getYesNotApplicable(ConsumptionIncludingHotWater.get(impl)));
                        }
                        if (!ok) {
                            messages.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig (für HouseBuy)!");
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            buy.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(impl));
                            buy.setThermalCharacteristic(thermalValue);
                        }
                        if (!ok) {
                            messages.add("Energie-Verbrauchsausweis (ab 01.05.2014) ist ungültig (für HouseBuy)!");
                        }
                    }

                } else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(estateEnergyCertificateType)) {

                    // For demand certificates the demand total is required, and the efficiency
                    // class is added only in the newer-date bucket.
                    BigDecimal thermalValue = DemandTotal.getAsBigDecimal(impl, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            buy.setThermalCharacteristic(thermalValue);
                        }
                        if (!ok) {
                            messages.add("Energie-Bedarfsausweis (vor 01.05.2014) ist ungültig (für HouseBuy)!");
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            buy.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(impl));
                            buy.setThermalCharacteristic(thermalValue);
                        }
                        if (!ok) {
                            messages.add("Energie-Bedarfsausweis (ab 01.05.2014) ist ungültig (für HouseBuy)!");
                        }
                    }

                }

            } else {
                // Written when availability is not TRUE.
                buy.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            }

        }

        // check requirements
        if (buy.getLivingSpace() == null || buy.getLivingSpace().compareTo(BigDecimal.ZERO) < 1) {
            // Catches the zero placeholder for living space.
            messages.add("IS24-Pflichtfeld 'LivingSpace' nicht angegeben (für HouseBuy)!");
        }
        if (buy.getPlotArea() == null || buy.getPlotArea().compareTo(BigDecimal.ZERO) < 1) {
            // Catches the zero placeholder for plot area.
            messages.add("IS24-Pflichtfeld 'PlotArea' nicht angegeben (für HouseBuy)!");
        }
        if (buy.getNumberOfRooms() == null || buy.getNumberOfRooms().compareTo(BigDecimal.ZERO) < 1) {
            // Catches the zero placeholder for rooms.
            messages.add("IS24-Pflichtfeld 'NumberOfRooms' nicht angegeben (für HouseBuy)!");
        }
        if (buy.getCourtage() == null) {
            // The courtage object always has its flag set.
            messages.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für HouseBuy)!");
        } else if (buy.getCourtage().getHasCourtage() == null) {
            messages.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für HouseBuy)!");
        }
        if (buy.getPrice() == null) {
            // Null only for an estate without an action.
            messages.add("IS24-Pflichtfeld 'Price' nicht angegeben (für HouseBuy)!");
        }
    }

    /**
     * Writes an exported OpenEstate property into an IS24 object.
     *
     * @param impl    the exported OpenEstate property
     * @param rent   the created IS24 REST object for renting real estates
     * @param types   valid IS24 property types for the property
     * @param messages   conversion report
     */
    protected void writeEstate(EstateImpl impl, HouseRent rent,
            List<OpenEstateType> types, List<String> messages) {
        // Rental counterpart of HouseBuy. It adds pets, service charge, total rent, base rent,
        // deposit and heating costs, and uses the same placeholder and certificate rules.
        final ObjectFactory factory = new ObjectFactory();

        // write general information
        rent.setBuildingType(getEstateBuildingType(impl, types));
        rent.setCellar(getYesNotApplicable(Basement.get(impl)));
        rent.setCondition(getEstateCondition(impl));
        rent.setConstructionYear(BuildYear.getAsInteger(impl));
        rent.setConstructionYearUnknown(rent.getConstructionYear() == null ? Boolean.TRUE : null);
        rent.setCourtage(getEstateCourtageInfo(impl));
        rent.setEnergySourcesEnev2014(getEstateFiringTypes(impl));
        rent.setHandicappedAccessible(getYesNotApplicable(BarrierFree.get(impl)));
        rent.setHeatingTypeEnev2014(getEstateHeatingType(impl));
        rent.setInteriorQuality(getEstateInteriorQuality(impl));
        rent.setLastRefurbishment(RefurbishmentYear.getAsInteger(impl));
        rent.setNumberOfBathRooms(CountBathrooms.getAsInteger(impl));
        rent.setNumberOfBedRooms(CountBedrooms.getAsInteger(impl));
        rent.setNumberOfFloors(CountFloors.getAsInteger(impl));
        rent.setNumberOfParkingSpaces(CountParkingSpaces.getAsInteger(impl));
        // Rented houses take the parking rent instead of the parking purchase price.
        rent.setParkingSpacePrice(CarParkingSpaceRent.getAsBigDecimal(impl));
        rent.setParkingSpaceType(getEstateParkingSpaceType(impl));
        // AS_APPOINTED is written as NEGOTIABLE, and an unset value as NO_INFORMATION.
        rent.setPetsAllowed(getEstatePetsAllowedType(impl));
        rent.setPrice(getEstatePrice(impl, types, false, false));
        rent.setServiceCharge(ServiceCharges.getAsBigDecimal(impl));
        rent.setTotalRent(RentIncludingServiceCharges.getAsBigDecimal(impl));
        rent.setUsableFloorSpace(UsableArea.getAsBigDecimal(impl, AreaValue.Unit.SQM));

        // write rent
        BigDecimal baseRent = RentExcludingServiceCharges.getAsBigDecimal(impl);
        // A base rent of zero or less becomes zero. No required check follows.
        rent.setBaseRent((baseRent != null && baseRent.compareTo(BigDecimal.ZERO) > 0 ? baseRent : BigDecimal.ZERO));

        // write kitchen (condition)
        if (Kitchen.hasOption(impl, Kitchen.Option.FITTED_KITCHEN)) {
            rent.setBuiltInKitchen(true);
        }

        // write deposit statement
        String deposit = StringUtils.trimToNull(Deposit.get(impl, getOpenEstateLanguage()));
        // The formatted deposit amount is the fallback for blank deposit text.
        if (deposit == null) deposit = StringUtils.trimToNull(DepositAmount.getAsString(impl, getOpenEstateLanguage()));
        rent.setDeposit(deposit);

        // write availability, falling back to the availability date
        rent.setFreeFrom(StringUtils.trimToNull(AvailabilityBegin.get(impl, getOpenEstateLanguage())));
        if (StringUtils.isBlank(rent.getFreeFrom())) {
            rent.setFreeFrom(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(impl, getOpenEstateLanguage())));
        }

        // write residential rooms (condition)
        if (ResidentialRooms.hasOption(impl, ResidentialRooms.Option.GUEST_TOILET)) {
            rent.setGuestToilet(YesNotApplicableType.YES);
        }

        // write service charge options
        Boolean heatingInServiceCharge = ServiceChargesIncludingHeatingCosts.get(impl);
        // Three-state heating flag. The costs follow only when the flag is known and the costs are
        // positive.
        rent.setHeatingCostsInServiceCharge(getYesNoNotApplicable(heatingInServiceCharge));
        // A null flag skips the heating costs even when an amount is stored.
        if (heatingInServiceCharge != null) {
            BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal(impl);
            if (heatingCosts != null && heatingCosts.compareTo(BigDecimal.ZERO) > 0) {
                rent.setHeatingCosts(heatingCosts);
            }
        }

        // write measurement properties
        BigDecimal roomCount = CountRooms.getAsBigDecimal(impl);
        rent.setNumberOfRooms((roomCount != null && roomCount.compareTo(BigDecimal.ZERO) > 0 ? roomCount : BigDecimal.ZERO));
        BigDecimal plotArea = PlotArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        // Plot area zero placeholder, reported below as for HouseBuy.
        rent.setPlotArea((plotArea != null && plotArea.compareTo(BigDecimal.ZERO) > 0 ? plotArea : BigDecimal.ZERO));
        BigDecimal livingSpace = ResidentialArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        if (livingSpace == null || livingSpace.compareTo(BigDecimal.ZERO) < 1) livingSpace = TotalArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        rent.setLivingSpace((livingSpace != null && livingSpace.compareTo(BigDecimal.ZERO) > 0 ? livingSpace : BigDecimal.ZERO));

        // write energy certificate/passport
        if (rent.getAddress().getInternationalCountryRegion() == null) {

            Boolean estateEnergyCertificateAvailable = getEstateEnergyCertificateAvailable(impl);
            rent.setEnergyPerformanceCertificate(estateEnergyCertificateAvailable);

            rent.setEnergyCertificate(factory.createEnergyPerformanceCertificate());
            // Only TRUE leads to the detailed certificate data.
            if (Boolean.TRUE.equals(estateEnergyCertificateAvailable)) {
                rent.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.AVAILABLE);

                BuildingEnergyRatingType estateEnergyCertificateType = getEstateEnergyCertificateType(impl);
                rent.setBuildingEnergyRatingType(estateEnergyCertificateType);

                EnergyCertificateCreationDate estateEnergyCertificateDate = getEstateEnergyCertificateDate(impl);
                rent.getEnergyCertificate().setEnergyCertificateCreationDate(estateEnergyCertificateDate);

                if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(estateEnergyCertificateType)) {

                    BigDecimal thermalValue = ConsumptionTotal.getAsBigDecimal(impl, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            rent.setThermalCharacteristic(thermalValue);
                            rent.setEnergyConsumptionContainsWarmWater(getYesNotApplicable(ConsumptionIncludingHotWater.get(impl)));
                        }
                        if (!ok) {
                            messages.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig (für HouseRent)!");
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            rent.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(impl));
                            rent.setThermalCharacteristic(thermalValue);
                        }
                        if (!ok) {
                            messages.add("Energie-Verbrauchsausweis (ab 01.05.2014) ist ungültig (für HouseRent)!");
                        }
                    }

                } else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(estateEnergyCertificateType)) {

                    BigDecimal thermalValue = DemandTotal.getAsBigDecimal(impl, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            rent.setThermalCharacteristic(thermalValue);
                        }
                        if (!ok) {
                            messages.add("Energie-Bedarfsausweis (vor 01.05.2014) ist ungültig (für HouseRent)!");
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            rent.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(impl));
                            rent.setThermalCharacteristic(thermalValue);
                        }
                        if (!ok) {
                            messages.add("Energie-Bedarfsausweis (ab 01.05.2014) ist ungültig (für HouseRent)!");
                        }
                    }

                }

            } else {
                // Written when availability is not TRUE.
                rent.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            }

        }

        // check requirements
        if (rent.getLivingSpace() == null || rent.getLivingSpace().compareTo(BigDecimal.ZERO) < 1) {
            messages.add("IS24-Pflichtfeld 'LivingSpace' nicht angegeben (für HouseRent)!");
        }
        if (rent.getPlotArea() == null || rent.getPlotArea().compareTo(BigDecimal.ZERO) < 1) {
            // The plot area is required for rented houses too.
            messages.add("IS24-Pflichtfeld 'PlotArea' nicht angegeben (für HouseRent)!");
        }
        if (rent.getNumberOfRooms() == null || rent.getNumberOfRooms().compareTo(BigDecimal.ZERO) < 1) {
            messages.add("IS24-Pflichtfeld 'NumberOfRooms' nicht angegeben (für HouseRent)!");
        }
        if (rent.getCourtage() == null) {
            messages.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für HouseRent)!");
        } else if (rent.getCourtage().getHasCourtage() == null) {
            messages.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für HouseRent)!");
        }
        if (rent.getPrice() == null) {
            messages.add("IS24-Pflichtfeld 'Price' nicht angegeben (für HouseRent)!");
        }
    }



  /**
   * Speichert ein Haus-Angebot in einem angegebenen IS24-HouseType-Objekt
   * und schreibt Meldungen, welche Pflichtfelder nicht angegeben wurden,
   * in eine Liste.
   * @param estate Immobilie
   * @param house IS24-HouseType-Objekt, welches die Immobilie aufnimmt
   * @param types Immobilien-Arten der Immobilie
   * @param messages Meldungen über nicht angegebene Pflichtfelder
   */
  protected void writeEstate(
      final EstateImpl estate, final HouseType house,
      final List<OpenEstateType> types, final List<String> messages) {

    // Writes the reduced HouseType object: building type, courtage, price, total area, living
    // space and rooms. It then replaces the address with a new one that holds only a geo
    // hierarchy, so the street, postcode and coordinates set by the general writeEstate do not
    // stay on this object.
    final ObjectFactory factory = new ObjectFactory();

    // Store house type
    house.setBuildingType(
        getEstateHouseTypeBuildingType(estate, types));

    // Store courtage
    house.setCourtage(
        getEstateCourtageInfo(estate));

    // Store price
    house.setPrice(
        getEstatePrice(estate, types, false, false));

    // Store total area
    house.setTotalArea(
        TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

    // Store living space
    BigDecimal livingSpace =
        ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    // The living space falls back from residential to total area.
    if (livingSpace == null || livingSpace.compareTo(BigDecimal.ZERO) < 1) {
      livingSpace = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    }
    // Zero is the placeholder, and the check below reports it.
    if (livingSpace == null || livingSpace.compareTo(BigDecimal.ZERO) < 1) {
      livingSpace = BigDecimal.ZERO;
    }
    house.setLivingSpace(livingSpace);

    // Store count of room
    BigDecimal countRooms = CountRooms.getAsBigDecimal(estate);
    // A room count of zero or less becomes zero. No required check follows for rooms.
    if (countRooms == null || countRooms.compareTo(BigDecimal.ZERO) < 1) {
      countRooms = BigDecimal.ZERO;
    }
    house.setNumberOfRooms(countRooms);

    // Check mandatory value
    if (house.getLivingSpace() == null
        || house.getLivingSpace().compareTo(BigDecimal.ZERO) < 1) {
      // Catches the zero placeholder for living space.
      messages.add("IS24-Pflichtfeld 'LivingSpace' nicht angegeben (für HouseType)!");
    }
    // The courtage object always carries its flag.
    if (house.getCourtage() == null) {
      messages.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für HouseType)!");
    } else if (house.getCourtage().getHasCourtage() == null) {
      messages.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für HouseType)!");
    }
    // Null only when the estate has no action.
    if (house.getPrice() == null) {
      messages.add("IS24-Pflichtfeld 'Price' nicht angegeben (für HouseType)!");
    }

    // Built after the checks. It becomes the only content of the new address below.
    final GeoHierarchy hierarchy = factory.createGeoHierarchy();
    hierarchy.setCountry(factory.createCountry());
    // The raw country text is compared with "DE" ignoring case, without the ISO3 conversion used
    // for the general address. Any other value, such as "DEU", leaves the country object without
    // name or id.
    if ("DE".equalsIgnoreCase(estate.getAddress().getCountry())) {
      hierarchy.getCountry()
          .setName("Germany");
      // The fixed geo code id is written as it stands.
      hierarchy.getCountry()
          .setGeoCodeId(276L);
    }
    // Continent name and id are fixed for every estate, whatever its country.
    hierarchy.setContinent(factory.createContinent());
    hierarchy.getContinent().setName("Europe");
    hierarchy.getContinent().setGeoCodeId(1L);
    hierarchy.setRegion(factory.createRegion());
    hierarchy.getRegion()
        .setName(StringUtils.trimToNull(estate.getAddress().getRegion()));
    // A blank region falls back to the city name.
    if (StringUtils.isBlank(hierarchy.getRegion().getName())) {
      hierarchy.getRegion()
          .setName(StringUtils.trimToNull(estate.getAddress().getCity()));
    }
    hierarchy.setCity(factory.createCity());
    hierarchy.getCity()
        .setName(StringUtils.trimToNull(estate.getAddress().getCity()));

    // The quarter comes from the district and may be null.
    hierarchy.setQuarter(factory.createQuarter());
    hierarchy.getQuarter()
        .setName(StringUtils.trimToNull(estate.getAddress().getDistrict()));

    // This replaces the Wgs84Address that writeEstate set with street, postcode and coordinates.
    house.setAddress(factory.createWgs84Address());
    // After this the address holds only the hierarchy, so its international country region is
    // null.
    house.getAddress().setGeoHierarchy(hierarchy);

  }

  /**
   * Speichert ein Gewerbe-Angebot in einem angegebenen IS24-Industry-Objekt
   * und schreibt Meldungen, welche Pflichtfelder nicht angegeben wurden,
   * in eine Liste.
   * @param estate Immobilie
   * @param industry IS24-Industry-Objekt, welches die Immobilie aufnimmt
   * @param types Immobilien-Arten der Immobilie
   * @param messages Meldungen über nicht angegebene Pflichtfelder
   */
  protected void writeEstate(
      final EstateImpl estate, final Industry industry,
      final List<OpenEstateType> types, final List<String> messages) {

    // Writes an industrial object. It covers lifting equipment, loads, hall height, driving and
    // walking times, net floor space from a five-step area search, total floor space with the net
    // value as fallback, and an energy section that accepts either the component pair or the
    // total.
    final ObjectFactory factory = new ObjectFactory();

    // Store additional area
    industry.setAdditionalArea(
        RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));

    // Store additional costs
    industry.setAdditionalCosts(
        getEstateAdditionalCosts(estate));

    // Store lifting platform
    industry.setAutoLift(
        getYesNotApplicable(LiftingPlatform.get(estate)));

    // Store commercialization
    industry.setCommercializationType(
        getEstateCommercializationType(estate, true));

    // Store condition
    industry.setCondition(getEstateCondition(estate));

    // The electrical connection value is copied as a Long without a check.
    Long connectedLoad = ElectricalConnectionValue.getAsLong(estate);
    industry.setConnectedLoad(connectedLoad);

    // Store age of building
    Long constructionYear = BuildYear.getAsLong(estate);
    // The build year is a Long for this subtype, and the unknown flag follows from null.
    industry.setConstructionYear(constructionYear);
    industry.setConstructionYearUnknown(
        industry.getConstructionYear() == null ? Boolean.TRUE : null);

    // Store courtage
    industry.setCourtage(
        getEstateCourtageInfo(estate));

    // Store overhead-crane
    industry.setCraneRunway(
        getYesNotApplicable(Crane.get(estate)));

    // Store overhead-crane load capacity
    industry.setCraneRunwayLoad(CraneLiftingCapacity
        .getAsBigDecimal(estate));

    // Store time to airport
    industry.setDistanceToAirport(
        Is24Utils.getFahrtwegZeit(
            DistanceToAirport.get(estate)));

    // Store time to motorway
    industry.setDistanceToFM(
        Is24Utils.getFahrtwegZeit(
            DistanceToMotorway.get(estate)));

    // Store time to mainline-station
    industry.setDistanceToMRS(
        Is24Utils.getFahrtwegZeit(
            DistanceToMainLineStation.get(estate)));

    // Store energy sources
    industry.setEnergySourcesEnev2014(
        getEstateFiringTypes(estate));

    // Store max. floor load
    industry.setFloorLoad(FloorLoading.getAsBigDecimal(estate));

    // Store flooring type
    industry.setFlooringType(
        getEstateFlooringType(estate));

    // Store goods-lift
    industry.setGoodsLift(
        getYesNotApplicable(FreightElevator.get(estate)));

    // Store goods-lift load capacity
    industry.setGoodsLiftLoad(FreightElevatorCapacity
        .getAsBigDecimal(estate));

    // Store hall height
    industry.setHallHeight(WarehouseHeight
        .getAsBigDecimal(estate, LengthValue.Unit.M));

    // Store types of heating
    industry.setHeatingTypeEnev2014(
        getEstateHeatingType(estate));

    // Store industry type
    industry.setIndustryType(
        getEstateIndustryType(estate, types));

    // Store interior quality
    industry.setInteriorQuality(
        getEstateInteriorQuality(estate));

    // Store age of refurbishment
    industry.setLastRefurbishment(
        RefurbishmentYear.getAsLong(estate));

    // Store lift
    industry.setLift(
        getYesNotApplicable(Lift.get(estate)));

    // Store divisible area
    industry.setMinDivisible(DivisibleFromArea
        .getAsBigDecimal(estate, AreaValue.Unit.SQM));

    // Store count of floors
    // The number of floors is passed on as text in the OpenEstate language, not as a number.
    industry.setNumberOfFloors(CountFloors.getAsString(estate, getOpenEstateLanguage()));

    // Store count of parking-spaces
    industry.setNumberOfParkingSpaces(
        CountParkingSpaces.getAsLong(estate));

    // Store plot area
    industry.setPlotArea(PlotArea.getAsBigDecimal(estate,
        AreaValue.Unit.SQM));

    // Store price information
    industry.setPrice(
        getEstatePrice(estate, types, true, true));

    // Store ramp
    industry.setRamp(
        getYesNotApplicable(Ramp.get(estate)));

    // Store deposit
    String openDeposit =
        StringUtils.trimToNull(Deposit.get(estate, getOpenEstateLanguage()));
    // The formatted deposit amount is used only when the deposit text is blank.
    if (openDeposit == null) {
      openDeposit = StringUtils.trimToNull(
          DepositAmount.getAsString(estate, getOpenEstateLanguage()));
    }
    industry.setDeposit(openDeposit);

    // Store walking time to public transport
    Long openDistance =
        Is24Utils.getFusswegZeit(DistanceToBusStation.get(estate));
    // Walking time to the bus stop first. Values below one minute fall back to the next train
    // station.
    if (openDistance == null || openDistance < 1L) {
      openDistance =
          Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estate));
    }
    // Values of zero or less are left out.
    industry.setDistanceToPT(openDistance != null
        && openDistance > 0L ? openDistance : null);

    // Store begin of availability
    industry.setFreeFrom(
        StringUtils.trimToNull(
            AvailabilityBegin.get(estate, getOpenEstateLanguage())));
    // Formatted availability date as fallback for blank free text.
    if (StringUtils.isBlank(industry.getFreeFrom())) {
      industry.setFreeFrom(
          StringUtils.trimToNull(
              AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
    }

    // Store net floor-space
    BigDecimal netFloorSpace =
        StorageArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    // Storage area is the first choice. Each step replaces a value of zero or less with
    // commercial, usable, administration and finally total area.
    if (netFloorSpace == null || netFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
      netFloorSpace =
          CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    }

    if (netFloorSpace == null || netFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
      netFloorSpace =
          UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    }
    if (netFloorSpace == null || netFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
      netFloorSpace =
          AdministrationArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    }
    if (netFloorSpace == null || netFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
      netFloorSpace =
          TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    }

    // A last value that is not positive is turned into null, so the required check reports it as
    // missing.
    if (netFloorSpace != null
        && netFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
      netFloorSpace = null;
    }

    // Example: storage 0, commercial 500 give a net floor space of 500.
    industry.setNetFloorSpace(netFloorSpace);

    // Store total floor-space
    BigDecimal totalFloorSpace =
        TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    // Total floor space prefers the total area and falls back to the net floor space found above.
    if (totalFloorSpace == null || totalFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
      totalFloorSpace = industry.getNetFloorSpace();
    }
    // Values of zero or less become null and are reported below.
    if (totalFloorSpace != null
        && totalFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
      totalFloorSpace = null;
    }
    // Example: total missing and net 500 give a total floor space of 500.
    industry.setTotalFloorSpace(totalFloorSpace);

    // Store parking-space price
    if (CommercializationType.BUY
        .equals(industry.getCommercializationType())) {
      // The parking price follows the commercialization type: purchase price for BUY, rent for
      // everything else, null included.
      industry.setParkingSpacePrice(
          CarParkingSpacePrice.getAsBigDecimal(estate));
    } else {
      industry.setParkingSpacePrice(
          CarParkingSpaceRent.getAsBigDecimal(estate));
    }

    // Add energy certificate
    if (industry.getAddress().getInternationalCountryRegion() == null) {
      // Energy data only without a foreign country region. No certificate flag is set on the
      // object itself.
      final Boolean energyCertificateAvailable =
          getEstateEnergyCertificateAvailable(estate);
      industry.setEnergyCertificate(factory.createEnergyPerformanceCertificate());
      // Anything other than TRUE gives NOT_AVAILABLE_YET.
      if (!Boolean.TRUE
          .equals(energyCertificateAvailable)) {
        industry.getEnergyCertificate()
            .setEnergyCertificateAvailability(
                EnergyCertificateAvailability.NOT_AVAILABLE_YET);
      } else {
        // Set building energy rating type
        industry.getEnergyCertificate()
            .setEnergyCertificateAvailability(
                EnergyCertificateAvailability.AVAILABLE);
        // A null type or a NOT_APPLICABLE date leaves both sections below unused.
        final BuildingEnergyRatingType buildingEnergeRatingType =
            getEstateEnergyCertificateType(estate);
        industry.setBuildingEnergyRatingType(buildingEnergeRatingType);

        // Set energy certificate creation date
        final EnergyCertificateCreationDate energyCertificateCreationDate =
            getEstateEnergyCertificateDate(estate);
        industry.getEnergyCertificate()
            .setEnergyCertificateCreationDate(
                energyCertificateCreationDate);

        // Consumption: all three values are read first, and each date bucket decides which fields
        // they go to.
        if (BuildingEnergyRatingType.ENERGY_CONSUMPTION
            .equals(buildingEnergeRatingType)) {
          // Set consumption values
          final BigDecimal consumptionTotal =
              ConsumptionTotal.getAsBigDecimal(estate,
                  EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
          final BigDecimal consumptionElectricity =
              ConsumptionElectricity.getAsBigDecimal(estate,
                  EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
          final BigDecimal consumptionHeating =
              ConsumptionHeating.getAsBigDecimal(estate,
                  EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
          // The older-date bucket accepts the pair or the total. Only when both are missing is a
          // message added.
          if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014
              .equals(energyCertificateCreationDate)) {
            boolean isValid = false;
            // Both components must be present to be written.
            if (consumptionElectricity != null
                && consumptionHeating != null) {
              isValid = true;
              industry.getEnergyCertificate()
                  .setElectricityConsumption(consumptionElectricity);
              industry.getEnergyCertificate()
                  .setHeatingConsumption(consumptionHeating);
            }
            // The total brings the warm-water flag with it.
            if (consumptionTotal != null) {
              isValid = true;
              industry.setThermalCharacteristic(consumptionTotal);
              industry.setEnergyConsumptionContainsWarmWater(
                  getYesNotApplicable(
                      ConsumptionIncludingHotWater.get(estate)));
            }
            if (!isValid) {
              messages.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig (für Industry)!");
            }
          } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014
              .equals(energyCertificateCreationDate)) {
            // The newer-date bucket writes the EnEV-2014 component fields. The efficiency class
            // goes with the total.
            boolean isValid = false;
            if (consumptionElectricity != null
                && consumptionHeating != null) {
              isValid = true;
              industry.getEnergyCertificate()
                  .setEnergyConsumptionElectricity(
                      consumptionElectricity);
              industry.getEnergyCertificate()
                  .setEnergyConsumptionHeating(consumptionHeating);
            }
            if (consumptionTotal != null) {
              isValid = true;
              industry.getEnergyCertificate()
                  .setEnergyEfficiencyClass(
                      getEstateEnergyCertificateClass(estate));
              industry.setThermalCharacteristic(consumptionTotal);
            }
            if (!isValid) {
              messages.add("Energie-Verbrauchsausweis (ab 01.05.2014) ist ungültig (für Industry)!");
            }
          }
        } else if (BuildingEnergyRatingType.ENERGY_REQUIRED
            .equals(buildingEnergeRatingType)) {
          final BigDecimal demandTotal =
              DemandTotal.getAsBigDecimal(estate,
                  EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
          final BigDecimal demandElectricity =
              DemandElectricity.getAsBigDecimal(estate,
                  EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
          final BigDecimal demandHeating =
              DemandHeating.getAsBigDecimal(estate,
                  EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
          // Older demand certificates use only the total.
          if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014
              .equals(energyCertificateCreationDate)) {
            boolean isValid = false;
            if (demandTotal != null) {
              isValid = true;
              industry.setThermalCharacteristic(demandTotal);
            }
            if (!isValid) {
              messages.add("Energie-Bedarfsausweis (vor 01.05.2014) ist ungültig (für Industry)!");
            }
          } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014
              .equals(energyCertificateCreationDate)) {
            boolean isValid = false;
            // Newer demand certificates put the components into the thermal-characteristic fields
            // of the certificate.
            if (demandElectricity != null
                && demandHeating != null) {
              isValid = true;
              industry.getEnergyCertificate()
                  .setThermalCharacteristicElectricity(
                      demandElectricity);
              industry.getEnergyCertificate()
                  .setThermalCharacteristicHeating(demandHeating);
            }
            if (demandTotal != null) {
              isValid = true;
              industry.getEnergyCertificate()
                  .setEnergyEfficiencyClass(
                      getEstateEnergyCertificateClass(estate));
              industry.setThermalCharacteristic(demandTotal);
            }
            if (!isValid) {
              messages.add("Energie-Bedarfsausweis (ab 01.05.2014) ist ungültig (für Industry)!");
            }
          }
        }
      }
    }

    // Check mandatory value
    if (industry.getNetFloorSpace() == null
        || industry.getNetFloorSpace().compareTo(BigDecimal.ZERO) < 1) {
      // Catches a missing net floor space, since values that are not positive were turned into
      // null above.
      messages.add("IS24-Pflichtfeld 'NetFloorSpace' nicht angegeben (für Industry)!");
    }
    // The total floor space was also turned into null when not positive.
    if (industry.getTotalFloorSpace() == null
        || industry.getTotalFloorSpace().compareTo(BigDecimal.ZERO) < 1) {
      messages.add("IS24-Pflichtfeld 'TotalFloorSpace' nicht angegeben (für Industry)!");
    }
    // The fallback STORAGE_AREA means the type lookup never returns null.
    if (industry.getIndustryType() == null) {
      messages.add("IS24-Pflichtfeld 'IndustryType' nicht angegeben (für Industry)!");
    }
    // null here means an action with no mapping, such as AUCTION.
    if (industry.getCommercializationType() == null) {
      messages.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (für Industry)!");
    }
    // The courtage object always carries its flag.
    if (industry.getCourtage() == null) {
      messages.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für Industry)!");
    } else if (industry.getCourtage().getHasCourtage() == null) {
      messages.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für Industry)!");
    }
    // Null only for an estate without an action.
    if (industry.getPrice() == null) {
      messages.add("IS24-Pflichtfeld 'Price' nicht angegeben (für Industry)!");
    }
  }


	/**
	 * Writes an investment object. Unlike the other commercial writers, its price comes from the
	 * dedicated purchase-price helpers, which give null when the price is not positive. Its energy
	 * section writes values without validity messages, and net floor space uses a zero placeholder
	 * without a check.
	 */
	protected void writeEstate(final EstateImpl estate, final Investment restInvestment,
		final List<OpenEstateType> estateTypes, final List<String> missingAttribs)
	{
		// Used only for the energy certificate object.
		ObjectFactory restObjectFactory = new ObjectFactory();

		// Remaining areas are copied in square metres.
		restInvestment.setAdditionalArea(RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		// Monthly service charges become additional costs. Negative values are left out.
		restInvestment.setAdditionalCosts(getEstateAdditionalCosts(estate));
		restInvestment.setCondition(getEstateCondition(estate));
		restInvestment.setConstructionYear(BuildYear.getAsLong(estate));
		restInvestment.setConstructionYearUnknown(
			(restInvestment.getConstructionYear()==null?Boolean.TRUE:null) );
		restInvestment.setCourtage(getEstateCourtageInfo(estate));
		restInvestment.setDistanceToAirport(Is24Utils.getFahrtwegZeit(
			DistanceToAirport.get(estate) ));
		restInvestment.setDistanceToFM(Is24Utils.getFahrtwegZeit(
			DistanceToMotorway.get(estate) ));
		restInvestment.setDistanceToMRS(Is24Utils.getFahrtwegZeit(
			DistanceToMainLineStation.get(estate) ));
		// The energy sources list is never empty, because NO_INFORMATION fills it.
		restInvestment.setEnergySourcesEnev2014(getEstateFiringTypes(estate));
		restInvestment.setHeatingTypeEnev2014(getEstateHeatingType(estate));
		restInvestment.setIndustrialArea(CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		restInvestment.setInteriorQuality(getEstateInteriorQuality(estate));
		// Backward walk over the type list, with OTHER as the fallback.
		restInvestment.setInvestmentType(getEstateInvestmentType(estate, estateTypes));
		restInvestment.setLastRefurbishment(RefurbishmentYear.getAsLong(estate));
		restInvestment.setLift(getYesNotApplicable(Lift.get(estate)));
		restInvestment.setListed(getYesNotApplicable(MonumentalProtection.get(estate)));
		// The living space is copied without a fallback or a positivity check.
		restInvestment.setLivingSpace(ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		// The floor count is written as localized text.
		restInvestment.setNumberOfFloors(CountFloors.getAsString(estate, this.getOpenEstateLanguage()));
		restInvestment.setNumberOfParkingSpaces(CountParkingSpaces.getAsLong(estate));
		// Investments always take the parking purchase price.
		restInvestment.setParkingSpacePrice(CarParkingSpacePrice.getAsBigDecimal(estate));
		restInvestment.setPlotArea(PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		// Null when the purchase price is missing or zero, which the required Price check below
		// reports. The per-square-metre price is set separately.
		restInvestment.setPrice(getEstatePurchasePrice(estate));
		// The multiplier of the annual rental income is copied as it is.
		restInvestment.setPriceMultiplier(PurchasePriceOnAnnualRentalIncome.getAsBigDecimal(estate));
		// Per-square-metre price, null when not positive.
		restInvestment.setPricePerSQM(getEstatePurchasePricePerSqm(estate));
		// Actual and target yearly incomes are null when not positive.
		restInvestment.setRentalIncomeActual(getEstateRentalIncomeActual(estate));
		restInvestment.setRentalIncomeTarget(getEstateRentalIncomeDebit(estate));
		restInvestment.setTotalFloorSpace(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

		// Walking time to the bus stop first, with the next train station as fallback below one
		// minute.
		Long pt = Is24Utils.getFusswegZeit(DistanceToBusStation.get(estate));
		if (pt==null || pt < 1L) {
			pt = Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estate));
		}
		// Values of zero or less are left out.
		restInvestment.setDistanceToPT( (pt==null || pt<=0?null:pt) );

		// Free-text availability with a date fallback.
		restInvestment.setFreeFrom( StringUtils.trimToNull(
			AvailabilityBegin.get(estate, this.getOpenEstateLanguage()) ));
		if (StringUtils.isBlank(restInvestment.getFreeFrom())) {
			restInvestment.setFreeFrom( StringUtils.trimToNull(
				AvailabilityBeginDate.getAsString(estate, this.getOpenEstateLanguage()) ));
		}

		// Net floor space prefers rentable area, then residential, commercial, usable and total
		// area, each used when the one before is zero or less.
		BigDecimal netFloorSpace = RentableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (netFloorSpace==null || netFloorSpace.compareTo(BigDecimal.ZERO)<1) {
			netFloorSpace = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		}
		if (netFloorSpace==null || netFloorSpace.compareTo(BigDecimal.ZERO)<1) {
			netFloorSpace = CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		}
		if (netFloorSpace==null || netFloorSpace.compareTo(BigDecimal.ZERO)<1) {
			netFloorSpace = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		}
		if (netFloorSpace==null || netFloorSpace.compareTo(BigDecimal.ZERO)<1) {
			netFloorSpace = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		}
		// Zero is written when none is positive, and no required check follows. Example: rentable
		// 0 and residential 180 give 180.
		restInvestment.setNetFloorSpace( netFloorSpace==null||netFloorSpace.compareTo(BigDecimal.ZERO)<=0 ?
			BigDecimal.ZERO : netFloorSpace );

		// Energy data only without a foreign country region.
		if (restInvestment.getAddress().getInternationalCountryRegion()==null) {
			/*
			 * Angaben zum Energieausweis nur, wenn keine internationale
			 * Länderregion in der Adresse gesetzt ist.
			 */
			Boolean value = this.getEstateEnergyCertificateAvailable(estate);
			// The availability flag is copied to the object as it is.
			restInvestment.setEnergyPerformanceCertificate( value );
	
			restInvestment.setEnergyCertificate(restObjectFactory.createEnergyPerformanceCertificate());
			// Anything other than TRUE gives NOT_AVAILABLE_YET.
			if (!Boolean.TRUE.equals(value)) {
				restInvestment.getEnergyCertificate().setEnergyCertificateAvailability(
					EnergyCertificateAvailability.NOT_AVAILABLE_YET );
			} else {
				restInvestment.getEnergyCertificate().setEnergyCertificateAvailability(
					EnergyCertificateAvailability.AVAILABLE );
	
				BuildingEnergyRatingType certificateType =
					this.getEstateEnergyCertificateType(estate);
				restInvestment.setBuildingEnergyRatingType( certificateType );
	
				EnergyCertificateCreationDate certificateDate =
					this.getEstateEnergyCertificateDate(estate);
				restInvestment.getEnergyCertificate().setEnergyCertificateCreationDate(
					certificateDate );
	
				// The consumption values are written as they are, null or not, and no message is
				// added for missing ones.
				if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(certificateType)) {
					BigDecimal consumptionTotal = ConsumptionTotal.getAsBigDecimal(
						estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal consumptionElectricity = ConsumptionElectricity.getAsBigDecimal(
						estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal consumptionHeating = ConsumptionHeating.getAsBigDecimal(
						estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					// The older-date bucket uses the separate consumption fields plus the
					// warm-water flag.
					if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certificateDate)) {
						restInvestment.getEnergyCertificate().setElectricityConsumption( consumptionElectricity );
						restInvestment.getEnergyCertificate().setHeatingConsumption( consumptionHeating );
						restInvestment.setThermalCharacteristic( consumptionTotal );
						restInvestment.setEnergyConsumptionContainsWarmWater(
							this.getYesNotApplicable(ConsumptionIncludingHotWater.get(estate)) );
					} else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certificateDate)) {
						// The newer-date bucket uses the EnEV-2014 consumption fields and the
						// efficiency class.
						restInvestment.getEnergyCertificate().setEnergyConsumptionElectricity(
							consumptionElectricity );
						restInvestment.getEnergyCertificate().setEnergyConsumptionHeating(
							consumptionHeating );
						restInvestment.getEnergyCertificate().setEnergyEfficiencyClass(
							this.getEstateEnergyCertificateClass(estate) );
						restInvestment.setThermalCharacteristic( consumptionTotal );
					}
				} else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(certificateType)) {
					// Demand values are read the same way as the consumption values.
					BigDecimal demandTotal = DemandTotal.getAsBigDecimal(
						estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal demandElectricity = DemandElectricity.getAsBigDecimal(
						estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal demandHeating = DemandHeating.getAsBigDecimal(
						estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					// Older demand certificates write only the total.
					if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certificateDate)) {
						restInvestment.setThermalCharacteristic( demandTotal );
					} else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certificateDate)) {
						// Newer demand certificates put the demand components into the same
						// electricity and heating fields as the consumption branch above.
						restInvestment.getEnergyCertificate().setEnergyConsumptionElectricity(
							demandElectricity );
						restInvestment.getEnergyCertificate().setEnergyConsumptionHeating(
							demandHeating );
						restInvestment.getEnergyCertificate().setEnergyEfficiencyClass(
							this.getEstateEnergyCertificateClass(estate) );
						restInvestment.setThermalCharacteristic( demandTotal );
					}
				}
			}
		}
		
		// The OTHER fallback means the type lookup never returns null.
		if (restInvestment.getInvestmentType()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'InvestmentType' nicht angegeben (für Investment)!");
		}

		// The courtage object always carries its flag.
		if (restInvestment.getCourtage()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für Investment)!");
		} else if (restInvestment.getCourtage().getHasCourtage()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für Investment)!");
		}

		// Null when no positive purchase price exists, unlike the other subtypes, which always
		// have a price when the action is set.
		if (restInvestment.getPrice()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'Price' nicht angegeben (für Investment)!");
		}
	}

	/**
	 * Writes a residential plot for sale or emphyteusis: building rules, indices, recommended
	 * uses, plot area with a zero placeholder, and required checks for plot area,
	 * commercialization type, courtage and price.
	 */
	protected void writeEstate(final EstateImpl estate, final LivingBuySite restLivingBuySite,
		final List<OpenEstateType> estateTypes, final List<String> missingAttribs)
	{
		// Building permission and demolition are raw Booleans.
		restLivingBuySite.setBuildingPermission( BuildingPermissionAvailable.get(estate) );
		// altType=false. For a purchase this gives BUY, for an emphyteusis LEASEHOLD.
		restLivingBuySite.setCommercializationType( this.getEstateCommercializationType(estate,false) );
		restLivingBuySite.setCourtage( this.getEstateCourtageInfo(estate) );
		restLivingBuySite.setDemolition( DemolitionRequired.get(estate) );
		// Floor area index and base area index are copied as they are.
		restLivingBuySite.setGfz(FloorAreaIndex.getAsBigDecimal(estate));
		restLivingBuySite.setGrz(BaseAreaIndex.getAsBigDecimal(estate));
		restLivingBuySite.setMinDivisible( DivisibleFromArea.getAsBigDecimal(
			estate, AreaValue.Unit.SQM) );
		// hidePrices=true and marketLeaseAsRent=false: a hidden price becomes zero, and the price
		// of a land emphyteusis is given per year.
		restLivingBuySite.setPrice( getEstatePrice(estate, estateTypes, true, false) );

		// The residential list of recommended uses, never empty thanks to the NO_INFORMATION
		// fallback.
		restLivingBuySite.setRecommendedUseTypes( this.getEstateSiteRecommendedUseTypes(estate) );
		restLivingBuySite.setShortTermConstructible( BuildableInShortTerm.get(estate) );

		restLivingBuySite.setSiteConstructibleType( this.getEstateSiteConstructibleType(estate) );
		restLivingBuySite.setSiteDevelopmentType( this.getEstateSiteDevelopmentType(estate) );
		// The emphyteusis duration becomes the tenancy, as a Long.
		restLivingBuySite.setTenancy( EmphyteusisDuration.getAsLong(estate) );

		restLivingBuySite.setFreeFrom( StringUtils.trimToNull(
			AvailabilityBegin.get(estate, this.getOpenEstateLanguage()) ));
		if (StringUtils.isBlank(restLivingBuySite.getFreeFrom())) {
			restLivingBuySite.setFreeFrom( StringUtils.trimToNull(
				AvailabilityBeginDate.getAsString(estate, this.getOpenEstateLanguage()) ));
		}

		// Plot area first, then usable and total area, each used when the previous one is zero or
		// less.
		BigDecimal plotArea = PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (plotArea==null || plotArea.compareTo(BigDecimal.ZERO)<1) {
			plotArea = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		}
		if (plotArea==null || plotArea.compareTo(BigDecimal.ZERO)<1) {
			plotArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		}
		// Zero is the placeholder when nothing is positive. The check below reports it.
		restLivingBuySite.setPlotArea( plotArea==null||plotArea.compareTo(BigDecimal.ZERO)<=0 ?
			BigDecimal.ZERO : plotArea );

		// Catches the zero placeholder for plot area.
		if (restLivingBuySite.getPlotArea()==null
			|| restLivingBuySite.getPlotArea().compareTo(BigDecimal.ZERO)<1) {
			missingAttribs.add("IS24-Pflichtfeld 'PlotArea' nicht angegeben (für LivingBuySite)!");
		}

		// null only for actions without a mapping.
		if (restLivingBuySite.getCommercializationType()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (für LivingBuySite)!");
		}

		if (restLivingBuySite.getCourtage()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für LivingBuySite)!");
		} else if (restLivingBuySite.getCourtage().getHasCourtage()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für LivingBuySite)!");
		}

		if (restLivingBuySite.getPrice()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'Price' nicht angegeben (für LivingBuySite)!");
		}
	}

	/**
	 * Rental counterpart of LivingBuySite, with the same fields, fallbacks and checks.
	 */
	protected void writeEstate(final EstateImpl estate, final LivingRentSite restLivingRentSite,
		final List<OpenEstateType> estateTypes, final List<String> missingAttribs)
	{
		restLivingRentSite.setBuildingPermission( BuildingPermissionAvailable.get(estate) );
		// altType=false, so RENT gives RENT and LEASE stays LEASE.
		restLivingRentSite.setCommercializationType( this.getEstateCommercializationType(estate,false) );
		restLivingRentSite.setCourtage( this.getEstateCourtageInfo(estate) );
		restLivingRentSite.setDemolition( DemolitionRequired.get(estate) );
		restLivingRentSite.setGfz(FloorAreaIndex.getAsBigDecimal(estate));
		restLivingRentSite.setGrz(BaseAreaIndex.getAsBigDecimal(estate));
		restLivingRentSite.setMinDivisible( DivisibleFromArea.getAsBigDecimal(
			estate, AreaValue.Unit.SQM) );
		// For residential land getEstatePrice gives rent and lease per year.
		restLivingRentSite.setPrice( getEstatePrice(estate, estateTypes, true, false) );

		restLivingRentSite.setRecommendedUseTypes( this.getEstateSiteRecommendedUseTypes(estate) );
		restLivingRentSite.setShortTermConstructible( BuildableInShortTerm.get(estate) );

		restLivingRentSite.setSiteConstructibleType( this.getEstateSiteConstructibleType(estate) );
		restLivingRentSite.setSiteDevelopmentType( this.getEstateSiteDevelopmentType(estate) );
		// The emphyteusis duration is written as tenancy here too.
		restLivingRentSite.setTenancy( EmphyteusisDuration.getAsLong(estate) );

		restLivingRentSite.setFreeFrom( StringUtils.trimToNull(
			AvailabilityBegin.get(estate, this.getOpenEstateLanguage()) ));
		if (StringUtils.isBlank(restLivingRentSite.getFreeFrom())) {
			restLivingRentSite.setFreeFrom( StringUtils.trimToNull(
				AvailabilityBeginDate.getAsString(estate, this.getOpenEstateLanguage()) ));
		}

		// Plot area first, then usable and total area.
		BigDecimal plotArea = PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (plotArea==null || plotArea.compareTo(BigDecimal.ZERO)<1) {
			plotArea = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		}
		if (plotArea==null || plotArea.compareTo(BigDecimal.ZERO)<1) {
			plotArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		}
		// Zero is written when none is positive.
		restLivingRentSite.setPlotArea( plotArea==null||plotArea.compareTo(BigDecimal.ZERO)<=0 ?
			BigDecimal.ZERO : plotArea );

		// Reports the zero placeholder.
		if (restLivingRentSite.getPlotArea()==null
			|| restLivingRentSite.getPlotArea().compareTo(BigDecimal.ZERO)<1) {
			missingAttribs.add("IS24-Pflichtfeld 'PlotArea' nicht angegeben (für LivingRentSite)!");
		}

		if (restLivingRentSite.getCommercializationType()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (für LivingRentSite)!");
		}

		if (restLivingRentSite.getCourtage()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für LivingRentSite)!");
		} else if (restLivingRentSite.getCourtage().getHasCourtage()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für LivingRentSite)!");
		}

		if (restLivingRentSite.getPrice()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'Price' nicht angegeben (für LivingRentSite)!");
		}
	}



	/**
	 * Writes an office object: air conditioning, canteen, kitchen, cabling, office type, hidden
	 * and lease-as-rent price, net floor space from a five-step search and an energy section that
	 * accepts either components or total. Its required checks cover net floor space, office type,
	 * commercialization type, courtage and price.
	 */
	protected void writeEstate(
			EstateImpl estate,
            Office office,
            List<OpenEstateType> openEstateTypes,
        	List<String> commonLogs
    ) {
		// Used only for the energy certificate object.
		final ObjectFactory factory = new ObjectFactory();

		// area of all remaining areas (in m²)
		office.setAdditionalArea(RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));

		// ancillary costs
		office.setAdditionalCosts(getEstateAdditionalCosts(estate));
		
		// air conditioning
		office.setAirConditioning(getEstateAirConditioningType(estate));

		// has basement
		office.setCellar(getYesNotApplicable(Basement.get(estate)));
		
		// commercialization type (buy or lease)
		office.setCommercializationType(getEstateCommercializationType(estate, true));

		// condition
		office.setCondition(getEstateCondition(estate));

		// construction year
		office.setConstructionYear(BuildYear.getAsLong(estate));
		// The unknown flag is TRUE only when no build year exists.
		office.setConstructionYearUnknown((office.getConstructionYear() == null ? Boolean.TRUE : null));

		// courtage information
		office.setCourtage(getEstateCourtageInfo(estate));

		// drive duration to airport
		office.setDistanceToAirport(Is24Utils.getFahrtwegZeit(
				DistanceToAirport.get(estate)));

		// drive duration to motorway
		office.setDistanceToFM(Is24Utils.getFahrtwegZeit(
				DistanceToMotorway.get(estate)));
		
		// drive duration to main line station
		office.setDistanceToMRS(Is24Utils.getFahrtwegZeit(
				DistanceToMainLineStation.get(estate)));

		// main source of energy according EnEV 2014
		office.setEnergySourcesEnev2014(getEstateFiringTypes(estate));
		
		// flooring type
		office.setFlooringType(getEstateFlooringType(estate));

        // is barrier free
        office.setHandicappedAccessible(getYesNotApplicable(BarrierFree.get(estate)));
		
		// has catering facility
		office.setHasCanteen(getYesNotApplicable(CanteenCafeteria.get(estate)));
		
		// main heating source according EnEV 2014
        office.setHeatingTypeEnev2014(getEstateHeatingType(estate));

		// interior quality
        office.setInteriorQuality(getEstateInteriorQuality(estate));
		
		// has fitted kitchen
		office.setKitchenComplete(getYesNotApplicable(!Kitchen.getAsList(estate).isEmpty()));
		
		// IT infrastructure type (building cabling grading systems)
		office.setLanCables(getEstateItInfrastructureType(estate));
		
		// year of last refurbishment
		office.setLastRefurbishment(RefurbishmentYear.getAsLong(estate));

		// has lift
		office.setLift(getYesNotApplicable(Lift.get(estate)));

		// is listed property
		office.setListed(getYesNotApplicable(MonumentalProtection.get(estate)));
		
		// min. divisible surface (in m²)
		office.setMinDivisible(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

		// number of floors
		office.setNumberOfFloors(CountFloors.getAsString(estate, getOpenEstateLanguage()));
		
		// number of parking spaces
		office.setNumberOfParkingSpaces(CountParkingSpaces.getAsLong(estate));

		// office type
		office.setOfficeType(getEstateOfficeType(estate, openEstateTypes));

		// sales and/or rental price information
		office.setPrice(getEstatePrice(estate, openEstateTypes, true, true));
		
		// total floor space (in m²)
        office.setTotalFloorSpace(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // amount of deposit
        String deposit = StringUtils.trimToNull(
        		Deposit.get(estate, getOpenEstateLanguage()));
        // The formatted deposit amount is used only when the deposit text is blank.
        if (deposit == null) deposit = StringUtils.trimToNull(
        		DepositAmount.getAsString(estate, getOpenEstateLanguage()));
        office.setDeposit(deposit);

        // min distance between object and related bus/train station [in Gehminuten]
        Long distanceToPT = Is24Utils.getFusswegZeit(
                DistanceToBusStation.get(estate));
        // The bus stop is used first, and values below one minute fall back to the next train
        // station.
        if (distanceToPT == null || distanceToPT < 1) distanceToPT = Is24Utils.getFusswegZeit(
                DistanceToNextTrainStation.get(estate));
        // Values of zero or less are cleared, so the field is left out.
        if (distanceToPT == null || distanceToPT <= 0) distanceToPT = null;
        office.setDistanceToPT(distanceToPT);

        // availability of the estate
        office.setFreeFrom(StringUtils.trimToNull(
                AvailabilityBegin.get(estate, getOpenEstateLanguage())));
        // Formatted availability date as fallback.
        if (StringUtils.isBlank(office.getFreeFrom())) {
            office.setFreeFrom(StringUtils.trimToNull(
                    AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
        }

        // use the first positive area measurement as IS24 'netFloorSpace'
        // the following areas will be checked: OfficeArea, CommercialArea, UsableArea, AdministrationArea and TotalArea
        BigDecimal netFloorSpace = OfficeArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        // Each step moves on when the current area is zero or less. Example: office 0, commercial
        // 0, usable 240 give 240.
        if (netFloorSpace == null || netFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
            netFloorSpace = CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        if (netFloorSpace == null || netFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
            netFloorSpace = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        if (netFloorSpace == null || netFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
            netFloorSpace = AdministrationArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        if (netFloorSpace == null || netFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
            netFloorSpace = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }

        // net floor space
        if (netFloorSpace != null && netFloorSpace.compareTo(BigDecimal.ZERO) > 0) {
            // Only a positive area is written. Otherwise null goes in, and the check below reports
            // it.
            office.setNetFloorSpace(netFloorSpace);
        } else {
            office.setNetFloorSpace(null);
        }

        // set parking space information according commercialization type
        if (CommercializationType.BUY.equals(office.getCommercializationType())) {
            // The parking purchase price is used for BUY, and the parking rent for every other
            // commercialization type, null included.
            office.setParkingSpacePrice(CarParkingSpacePrice.getAsBigDecimal(estate));
        } else {
            office.setParkingSpacePrice(CarParkingSpaceRent.getAsBigDecimal(estate));
        }

		// energy certificate is not supported for foreign countries
        if (office.getAddress().getInternationalCountryRegion() == null) {

			// check if an energy certificate is available
            final Boolean certAvailable = getEstateEnergyCertificateAvailable(estate);

            // energy certificate information (EnEv)
            office.setEnergyCertificate(factory.createEnergyPerformanceCertificate());

            // Anything other than TRUE gives NOT_AVAILABLE_YET.
            if (!Boolean.TRUE.equals(certAvailable)) {
            	
                // no energy certificate is available
                office.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            	
            } else {

            	// Availability is set before type and date are read, so it is written even when
            	// those are missing.
            	office.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.AVAILABLE);

            	// certificate type: consumption or demand certificate
	            final BuildingEnergyRatingType certType = getEstateEnergyCertificateType(estate);
	            // A null type leaves both sections below unused.
	            office.setBuildingEnergyRatingType(certType);
	
	            // certificate creation date
	            final EnergyCertificateCreationDate certCreationDate =
	            		getEstateEnergyCertificateDate(estate);
				office.getEnergyCertificate().setEnergyCertificateCreationDate(certCreationDate);
				
				// Consumption: all three values are read first.
				if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(certType)) {
	            	
	                // create consumption certificate

	            	// get total energy consumption
	            	final BigDecimal energyConsumptionTotal = ConsumptionTotal.getAsBigDecimal(
	            			estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
	            	
	            	// get electricity energy consumption
	            	final BigDecimal energyConsumptionElectricity = ConsumptionElectricity.getAsBigDecimal(
	            			estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

	            	// get heating energy consumption
	            	final BigDecimal energyConsumptionHeating = ConsumptionHeating.getAsBigDecimal(
	            			estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

	            	// In the older-date bucket either the component pair or the total makes the
	            	// certificate valid.
	            	if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certCreationDate)) {
	            		// energy consumption certificate before EnEv 2014
	            		boolean validCert = false;

	            		// set electricity and heating energy consumption
	            		if (energyConsumptionElectricity != null && energyConsumptionHeating != null) {
	                		// Both components are needed, and a single one is not written.
	                		validCert = true;
	                		office.getEnergyCertificate().setElectricityConsumption(energyConsumptionElectricity);
	                		office.getEnergyCertificate().setHeatingConsumption(energyConsumptionHeating);
		            	}
	                	
	            		// The total brings the warm-water flag with it.
	            		if (energyConsumptionTotal != null) {
	                		validCert = true;
		                	
		                	// set thermal characteristic
		                	office.setThermalCharacteristic(energyConsumptionTotal);
		                	
		                	// set flag if 'energyConsumptionContainsWarmWater'
		                	office.setEnergyConsumptionContainsWarmWater(getYesNotApplicable(
		            				ConsumptionIncludingHotWater.get(estate)));
		            	}
	            		
	            		// Added only when neither the pair nor the total exists.
	            		if (!validCert) {
	                		commonLogs.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig (für Office)!");
	                	}
	            		
	            	} else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certCreationDate)) {
	            		// energy consumption certificate from EnEv 2014 on
	            		boolean validCert = false;

	            		// set electricity and heating energy consumption
	            		if (energyConsumptionElectricity != null && energyConsumptionHeating != null) {
		                	// The newer-date bucket uses the EnEV-2014 component fields.
		                	validCert = true;
	                		office.getEnergyCertificate().setEnergyConsumptionElectricity(energyConsumptionElectricity);
	                		office.getEnergyCertificate().setEnergyConsumptionHeating(energyConsumptionHeating);
		            	}

		            	// set energy efficiency class and thermal characteristic
	                	if (energyConsumptionTotal != null) {
	                		validCert = true;
		                	
		                	// set energy efficiency class
		                    office.getEnergyCertificate().setEnergyEfficiencyClass(
		                    		getEstateEnergyCertificateClass(estate));

		                	// set thermal characteristic
		                	office.setThermalCharacteristic(energyConsumptionTotal);
		            	}
	                	
	                	if (!validCert) {
	                		commonLogs.add("Energie-Verbrauchsausweis (ab 01.05.2014) ist ungültig (für Office)!");
	                	}
	            	}
	            	
	            } else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(certType)) {
	            	
	                // create demand certificate

	            	// get total energy demand
	            	final BigDecimal energyDemandTotal = DemandTotal.getAsBigDecimal(
	            			estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
	            	
	            	// get electricity energy demand
	            	final BigDecimal energyDemandElectricity = DemandElectricity.getAsBigDecimal(
	            			estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

	            	// get heating energy demand
	            	final BigDecimal energyDemandHeating = DemandHeating.getAsBigDecimal(
	            			estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

	            	// Older demand certificates use only the total.
	            	if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certCreationDate)) {
	            		// energy demand certificate before EnEv 2014
	            		boolean validCert = false;

	            		if (energyDemandTotal != null) {
	                		validCert = true;
		                	
		                	// set thermal characteristic
		                	office.setThermalCharacteristic(energyDemandTotal);
		            	}
	            		
	            		if (!validCert) {
	                		commonLogs.add("Energie-Bedarfsausweis (vor 01.05.2014) ist ungültig (für Office)!");
	                	}
	            		
	            	} else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certCreationDate)) {
	            		// energy demand certificate from EnEv 2014 on
	            		boolean validCert = false;

	            		// set electricity and heating energy demand
	            		if (energyDemandElectricity != null && energyDemandHeating != null) {
		                	// Newer demand components go into the thermal-characteristic fields of
		                	// the certificate.
		                	validCert = true;
	                		office.getEnergyCertificate().setThermalCharacteristicElectricity(energyDemandElectricity);
	                		office.getEnergyCertificate().setThermalCharacteristicHeating(energyDemandHeating);
		            	}

		            	// set energy efficiency class and thermal characteristic
	                	if (energyDemandTotal != null) {
	                		validCert = true;
		                	
		                	// set energy efficiency class
		                    office.getEnergyCertificate().setEnergyEfficiencyClass(
		                    		getEstateEnergyCertificateClass(estate));

		                	// set thermal characteristic
		                	office.setThermalCharacteristic(energyDemandTotal);
		            	}
	                	
	                	if (!validCert) {
	                		commonLogs.add("Energie-Bedarfsausweis (ab 01.05.2014) ist ungültig (für Office)!");
	                	}
	            	}
	            }
	        }
        }
        
        // Catches the null written when no area was positive.
        if (office.getNetFloorSpace() == null || office.getNetFloorSpace().compareTo(BigDecimal.ZERO) < 1) {
            commonLogs.add("IS24-Pflichtfeld 'NetFloorSpace' nicht angegeben (für Office)!");
        }
        
        // The OFFICE fallback means the type lookup never returns null.
        if (office.getOfficeType() == null) {
            commonLogs.add("IS24-Pflichtfeld 'OfficeType' nicht angegeben (für Office)!");
        }
        
        // null only for actions without a mapping.
        if (office.getCommercializationType() == null) {
            commonLogs.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (für Office)!");
        }
        
        // The courtage object always carries its flag.
        if (office.getCourtage() == null) {
            commonLogs.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für Office)!");
        } else if (office.getCourtage().getHasCourtage() == null) {
            commonLogs.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für Office)!");
        }
        
        // Null only when the estate has no action.
        if (office.getPrice() == null) {
            commonLogs.add("IS24-Pflichtfeld 'Price' nicht angegeben (für Office)!");
        }
        
	}

	/**
	 * Senior care is not supported. This only adds a fixed German message, which makes writeEstate
	 * return null.
	 */
	protected void writeEstate(
			EstateImpl estate,
			SeniorCare seniorCare,
			List<OpenEstateType> openEstateTypes,
			List<String> commonLogs
	) {
        // The message alone marks the estate as not exportable.
        commonLogs.add("Altenpflege wird derzeit nicht unterstützt!");
	}



    /**
     * Copies the attributes of an OpenEstate object onto an IS24 ShortTermAccommodation. Problems
     * are collected in logMessages instead of being thrown. The types are passed on to the price and
     * accommodation-type lookups.
     */
    protected void writeEstate(EstateImpl estate, ShortTermAccommodation is24Estate, List<OpenEstateType> types, List<String> logMessages) {
        // Used only for the energy certificate object. Most fields below are raw Booleans and
        // numbers. Required are the accommodation type, the start date, courtage and price.
        ObjectFactory is24Factory = new ObjectFactory();

        // balcony, true if open estate indicates balcony or terrace
        is24Estate.setBalcony(BalconyTerrace.get(estate));

        // base rent, parsed number
        is24Estate.setBaseRent(RentExcludingServiceCharges.getAsBigDecimal(estate));

        // cellar, true if open estate indicates basement
        is24Estate.setCellar(Basement.get(estate));

        // condition
        is24Estate.setCondition(this.getEstateCondition(estate));

        // construction year, parsed number
        is24Estate.setConstructionYear(BuildYear.getAsLong(estate));

        // construction year unknown, true if construction year is unknown
        is24Estate.setConstructionYearUnknown((is24Estate.getConstructionYear() == null) ? true : null);

        // courtage
        is24Estate.setCourtage(this.getEstateCourtageInfo(estate));

        // end rental date, parsed date
        is24Estate.setEndRentalDate(AvailabilityEndDate.getAsCalendar(estate));

        // energy sources (Energieträger)
        is24Estate.setEnergySourcesEnev2014(this.getEstateFiringTypes(estate));

        // floor
        is24Estate.setFloor(Floor.get(estate, this.getOpenEstateLanguage()));

        // garden, true if open estate indicates use of garden
        is24Estate.setGarden(GardenUse.get(estate));

        // flatMate gender/preference (Geschlecht)
        is24Estate.setGender(this.getEstateFlatMateGenderType(estate));

        // handicapped accessible, true if open estate indicates barrier-free access
        is24Estate.setHandicappedAccessible(BarrierFree.get(estate));

        // has furniture, true if open estate is furnished
        is24Estate.setHasFurniture(this.getEstateFurnishing(estate));

        // heating type (Heizungsart)
        is24Estate.setHeatingTypeEnev2014(this.getEstateHeatingType(estate));

        // lift, true if open estate indicates lift
        is24Estate.setLift(Lift.get(estate));

        // max number of persons, parsed number
        is24Estate.setMaxNumberOfPersons(PeopleMaximumCount.getAsLong(estate));

        // non smoker, true if open estate indicates non smoker
        is24Estate.setNonSmoker(this.getEstateNonSmoker(estate));

        // number of floors, parsed number
        is24Estate.setNumberOfFloors(CountFloors.getAsLong(estate));

        // number of parking spaces, parsed number
        is24Estate.setNumberOfParkingSpaces(CountParkingSpaces.getAsLong(estate));

        // number of rooms, parsed number
        is24Estate.setNumberOfRooms(CountRooms.getAsBigDecimal(estate));

        // parking space price, parsed number (Autoabstellplatz-Miete)
        is24Estate.setParkingSpacePrice(CarParkingSpaceRent.getAsBigDecimal(estate));

        // parking space type (Typ des Autoabstellplatzes)
        is24Estate.setParkingSpaceType(this.getEstateParkingSpaceType(estate));

        // pets allowed
        is24Estate.setPetsAllowed(this.getEstatePetsAllowedType(estate));

        // price (Hauptmietpreis)
        is24Estate.setPrice(this.getEstatePrice(estate, types, false, false));

        // service charge, parsed number
        is24Estate.setServiceCharge(ServiceCharges.getAsBigDecimal(estate));

        // short term accommodation type
        is24Estate.setShortTermAccomodationType(this.getEstateShortTermAccommodationType(estate, types));

        // start rental date, parsed date
        is24Estate.setStartRentalDate(AvailabilityBeginDate.getAsCalendar(estate));

        // deposit (Kaution)
        {
            // The formatted deposit amount is used only when the deposit text is blank.
            String deposit = StringUtils.trimToNull(Deposit.get(estate, this.getOpenEstateLanguage()));
            // Yoda-style null check, with the same result as deposit == null.
            if (null == deposit) {
                deposit = StringUtils.trimToNull(DepositAmount.getAsString(estate, this.getOpenEstateLanguage()));
            }
            // May stay null when neither source has a value.
            is24Estate.setDeposit(deposit);
        }

        // guest toilet/gäste-wc, true if open estate indicates a guest toilet
        if (ResidentialRooms.hasOption(estate, ResidentialRooms.Option.GUEST_TOILET)) {
            // Only a present guest toilet is written, as the Boolean true.
            is24Estate.setGuestToilet(true);
        }

        // living space
        {
            // Living space falls back from residential to total area and then to zero. No required
            // check follows for it here.
            BigDecimal livingSpace = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
            // compareTo < 1 means zero or less.
            if ((null == livingSpace) || (livingSpace.compareTo(BigDecimal.ZERO) < 1)) {
                livingSpace = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
            }
            // Zero placeholder when neither area is positive.
            if ((null == livingSpace) || (livingSpace.compareTo(BigDecimal.ZERO) < 1)) {
                livingSpace = BigDecimal.ZERO;
            }
            // Example: residential 0 and total 60 give 60.
            is24Estate.setLivingSpace(livingSpace);
        }

        // max rental time/max anmietdauer
        {
            // parseNumber reads the localized text, and the branches below turn whatever Number
            // type comes back into a BigDecimal.
            Number n = OpenEstateUtils.parseNumber(OccupationPeriodMaximum.get(estate, this.getOpenEstateLanguage()));
            // A BigDecimal is used as it is.
            if (n instanceof BigDecimal) {
                is24Estate.setMaxRentalTime((BigDecimal) n);
            } else if (n instanceof BigInteger) {
                // A BigInteger converts exactly.
                is24Estate.setMaxRentalTime(new BigDecimal((BigInteger) n));
            } else if (null != n) {
                // Any other Number goes through double. Example: a Long 6 becomes 6.0.
                is24Estate.setMaxRentalTime(BigDecimal.valueOf(n.doubleValue()));
            }
            // Values of zero or less are cleared, so the field is left out.
            if ((null != is24Estate.getMaxRentalTime()) &&
                (is24Estate.getMaxRentalTime().compareTo(BigDecimal.ZERO) < 1)) {
                is24Estate.setMaxRentalTime(null);
            }
        }

        // min rental time/min anmietdauer
        {
            // Same conversion and clearing as the maximum rental time.
            Number n = OpenEstateUtils.parseNumber(OccupationPeriodMinimum.get(estate, this.getOpenEstateLanguage()));
            if (n instanceof BigDecimal) {
                is24Estate.setMinRentalTime((BigDecimal) n);
            } else if (n instanceof BigInteger) {
                is24Estate.setMinRentalTime(new BigDecimal((BigInteger) n));
            } else if (null != n) {
                is24Estate.setMinRentalTime(BigDecimal.valueOf(n.doubleValue()));
            }
            if ((null != is24Estate.getMinRentalTime()) &&
                (is24Estate.getMinRentalTime().compareTo(BigDecimal.ZERO) < 1)) {
                is24Estate.setMinRentalTime(null);
            }
        }

        // energy certificate
        if (is24Estate.getAddress().getInternationalCountryRegion() == null) {
            // Energy data only without a foreign country region.
            Boolean energyCertExists = this.getEstateEnergyCertificateAvailable(estate);
            is24Estate.setEnergyCertificate(is24Factory.createEnergyPerformanceCertificate());
            // Anything other than TRUE gives NOT_AVAILABLE_YET.
            if (!Boolean.TRUE.equals(energyCertExists)) {
                // energy certificate is not available yet
                is24Estate.getEnergyCertificate().setEnergyCertificateAvailability(
                        EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            } else {
                is24Estate.getEnergyCertificate().setEnergyCertificateAvailability(
                        EnergyCertificateAvailability.AVAILABLE);

                // A null type or a NOT_APPLICABLE date writes only availability and creation date.
                BuildingEnergyRatingType energyCertType = this.getEstateEnergyCertificateType(estate);
                is24Estate.setBuildingEnergyRatingType(energyCertType);
                EnergyCertificateCreationDate energyCertDate = this.getEstateEnergyCertificateDate(estate);
                is24Estate.getEnergyCertificate().setEnergyCertificateCreationDate(energyCertDate);

                // Consumption values: either the component pair or the total makes the certificate
                // valid.
                if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(energyCertType)) {
                    // energy consumption
                    BigDecimal energyTotal = ConsumptionTotal.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyElectricity = ConsumptionElectricity.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyHeating = ConsumptionHeating.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                    // Older-date bucket: separate consumption fields, with the warm-water flag
                    // tied to the total.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(energyCertDate)) {
                        // before 01.05.2014
                        boolean energyOK = false;
                        // Both components must be present.
                        if ((energyElectricity != null) && (energyHeating != null)) {
                            energyOK = true;
                            is24Estate.getEnergyCertificate().setElectricityConsumption(energyElectricity);
                            is24Estate.getEnergyCertificate().setHeatingConsumption(energyHeating);
                        }
                        // The total alone is enough for validity.
                        if (energyTotal != null) {
                            // thermal characteristic
                            energyOK = true;
                            is24Estate.setThermalCharacteristic(energyTotal);

                            // contains warm water
                            is24Estate.setEnergyConsumptionContainsWarmWater(this.getYesNotApplicable(
                                    ConsumptionIncludingHotWater.get(estate)));
                        }
                        // Added only when neither the pair nor the total exists.
                        if (!energyOK) {
                            logMessages.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig (für ShortTermAccommodation)!");
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(energyCertDate)) {
                        // from 01.05.2014
                        boolean energyOK = false;
                        // The newer-date bucket uses the EnEV-2014 component fields. The
                        // efficiency class goes with the total.
                        if ((energyElectricity != null) && (energyHeating != null)) {
                            energyOK = true;
                            is24Estate.getEnergyCertificate().setEnergyConsumptionElectricity(energyElectricity);
                            is24Estate.getEnergyCertificate().setEnergyConsumptionHeating(energyHeating);
                        }
                        if (energyTotal != null) {
                            // class
                            energyOK = true;
                            is24Estate.getEnergyCertificate().setEnergyEfficiencyClass(
                                    this.getEstateEnergyCertificateClass(estate));

                            // thermal characteristic
                            is24Estate.setThermalCharacteristic(energyTotal);
                        }
                        if (!energyOK) {
                            logMessages.add("Energie-Verbrauchsausweis (ab 01.05.2014) ist ungültig (für ShortTermAccommodation)!");
                        }
                    }
                } else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(energyCertType)) {
                    // energy required
                    BigDecimal energyTotal = DemandTotal.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyElectricity = DemandElectricity.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyHeating = DemandHeating.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                    // Older demand certificates need the total.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(energyCertDate)) {
                        // before 01.05.2014
                        boolean energyOK = false;
                        if (energyTotal != null) {
                            // thermal characteristic
                            energyOK = true;
                            is24Estate.setThermalCharacteristic(energyTotal);
                        }
                        if (!energyOK) {
                            logMessages.add("Energie-Bedarfsausweis (vor 01.05.2014) ist ungültig (für ShortTermAccommodation)!");
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(energyCertDate)) {
                        // from 01.05.2014
                        boolean energyOK = false;
                        // Newer demand components go into the thermal-characteristic fields.
                        if ((energyElectricity != null) && (energyHeating != null)) {
                            energyOK = true;
                            is24Estate.getEnergyCertificate().setThermalCharacteristicElectricity(energyElectricity);
                            is24Estate.getEnergyCertificate().setThermalCharacteristicHeating(energyHeating);
                        }
                        if (energyTotal != null) {
                            // class
                            energyOK = true;
                            is24Estate.getEnergyCertificate().setEnergyEfficiencyClass(
                                    this.getEstateEnergyCertificateClass(estate));

                            // thermal characteristic
                            is24Estate.setThermalCharacteristic(energyTotal);
                        }
                        if (!energyOK) {
                            logMessages.add("Energie-Bedarfsausweis (ab 01.05.2014) ist ungültig (für ShortTermAccommodation)!");
                        }
                    }
                }
            }
        }

        // check required values
        if (is24Estate.getShortTermAccomodationType() == null) {
            logMessages.add("IS24-Pflichtfeld 'ShortTermAccomodationType' nicht angegeben (für ShortTermAccommodation)!");
        }
        // The start date comes only from the availability date, not from free text.
        if (is24Estate.getStartRentalDate() == null) {
            logMessages.add("IS24-Pflichtfeld 'StartRentalDate' nicht angegeben (für ShortTermAccommodation)!");
        }
        // The courtage object always carries its flag.
        if (is24Estate.getCourtage() == null) {
            logMessages.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für ShortTermAccommodation)!");
        } else if (is24Estate.getCourtage().getHasCourtage() == null) {
            logMessages.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für ShortTermAccommodation)!");
        }
        // Null only for an estate without an action.
        if (is24Estate.getPrice() == null) {
            logMessages.add("IS24-Pflichtfeld 'Price' nicht angegeben (für ShortTermAccommodation)!");
        }
    }



	/**
   * Writes the <code>estate</code> details to a <code>specialPurpose</code> element.
   */
  protected void writeEstate( final EstateImpl estate, final SpecialPurpose specialPurpose,
          final List<OpenEstateType> types, final List<String> notices ) {
    // Used only for the energy certificate object.
    final ObjectFactory objectFactory = new ObjectFactory();

    // estate attributes
    specialPurpose.setAdditionalArea( RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM) );
    // Negative service charges are left out of the additional costs.
    specialPurpose.setAdditionalCosts( getEstateAdditionalCosts(estate) );
    // The basement flag uses the two-state mapping.
    specialPurpose.setBasement( getYesNotApplicable(Basement.get(estate)) );
    // altType=true, so a LEASE action is written as RENT.
    specialPurpose.setCommercializationType( getEstateCommercializationType(estate, true) );
    specialPurpose.setCondition( getEstateCondition(estate) );
    // The build year is a Long, and the unknown flag follows from null.
    specialPurpose.setConstructionYear( BuildYear.getAsLong(estate) );
    specialPurpose.setConstructionYearUnknown( specialPurpose.getConstructionYear() == null ? Boolean.TRUE : null );
    specialPurpose.setCourtage( getEstateCourtageInfo(estate) );
    // The three driving times come from Is24Utils.getFahrtwegZeit.
    specialPurpose.setDistanceToAirport( Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estate)) );
    specialPurpose.setDistanceToFM( Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estate)) );
    specialPurpose.setDistanceToMRS( Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estate)) );
    // The energy sources list is never empty.
    specialPurpose.setEnergySourcesEnev2014( getEstateFiringTypes(estate) );
    specialPurpose.setFlooringType( getEstateFlooringType(estate) );
    specialPurpose.setHeatingTypeEnev2014( getEstateHeatingType(estate) );
    specialPurpose.setInteriorQuality( getEstateInteriorQuality(estate) );
    specialPurpose.setLastRefurbishment( RefurbishmentYear.getAsLong(estate) );
    specialPurpose.setLift( getYesNotApplicable(Lift.get(estate)) );
    specialPurpose.setListed( getYesNotApplicable(MonumentalProtection.get(estate)) );
    specialPurpose.setMinDivisible( DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM) );
    // The floor count is written as localized text.
    specialPurpose.setNumberOfFloors( CountFloors.getAsString(estate, this.getOpenEstateLanguage()) );
    specialPurpose.setNumberOfParkingSpaces( CountParkingSpaces.getAsLong(estate) );
    specialPurpose.setPlotArea( PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM) );
    // hidePrices=true and marketLeaseAsRent=true, as for the other commercial writers.
    specialPurpose.setPrice( getEstatePrice(estate, types, true, true) );
    // The INDUSTRIAL_AREA fallback means this is never null.
    specialPurpose.setSpecialPurposePropertyType( getEstateSpecialPurposeType(estate, types) );

    // Deposit text first, formatted amount second.
    String deposit = StringUtils.trimToNull( Deposit.get(estate, this.getOpenEstateLanguage()) );
    if (deposit == null) deposit = StringUtils.trimToNull( DepositAmount.getAsString(estate, this.getOpenEstateLanguage()) );
    specialPurpose.setDeposit(deposit);

    // The bus stop is used first, and the next train station when the bus value is missing or
    // below one minute.
    Long distanceToPublicTransport = Is24Utils.getFusswegZeit(DistanceToBusStation.get(estate));
    if (distanceToPublicTransport == null || distanceToPublicTransport < 1)
      distanceToPublicTransport = Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estate));
    // Values of zero or less are left out.
    specialPurpose.setDistanceToPT( distanceToPublicTransport != null && distanceToPublicTransport > 0 ? distanceToPublicTransport : null );

    // Free-text availability with a date fallback.
    specialPurpose.setFreeFrom( StringUtils.trimToNull(AvailabilityBegin.get(estate, this.getOpenEstateLanguage())) );
    if (StringUtils.isBlank(specialPurpose.getFreeFrom()))
      specialPurpose.setFreeFrom( StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, this.getOpenEstateLanguage())) );

    // determine net and total floor space values
    BigDecimal netFloorSpaceArea = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    // Net floor space tries usable, commercial, administration and total area, each used when the
    // one before is zero or less.
    if (netFloorSpaceArea == null || netFloorSpaceArea.compareTo(BigDecimal.ZERO) < 1)
      netFloorSpaceArea = CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    if (netFloorSpaceArea == null || netFloorSpaceArea.compareTo(BigDecimal.ZERO) < 1)
      netFloorSpaceArea = AdministrationArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    if (netFloorSpaceArea == null || netFloorSpaceArea.compareTo(BigDecimal.ZERO) < 1)
      netFloorSpaceArea = TotalArea.getAsBigDecimal( estate, AreaValue.Unit.SQM );
    // Unlike Industry and Office, a zero placeholder is written rather than null.
    specialPurpose.setNetFloorSpace( netFloorSpaceArea != null && netFloorSpaceArea.compareTo(BigDecimal.ZERO) > 0 ? netFloorSpaceArea : BigDecimal.ZERO );

    // Total floor space prefers the total area.
    BigDecimal totalFloorSpaceArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    // The fallback is the net value set above, which may be the zero placeholder.
    if (totalFloorSpaceArea == null || totalFloorSpaceArea.compareTo(BigDecimal.ZERO) < 1)
      totalFloorSpaceArea = specialPurpose.getNetFloorSpace(); // fall back to netFloorSpace
    // Values of zero or less become null. Example: total missing and net 0 give null, and both
    // checks below report it.
    specialPurpose.setTotalFloorSpace( totalFloorSpaceArea != null && totalFloorSpaceArea.compareTo(BigDecimal.ZERO) > 0 ? totalFloorSpaceArea : null );

    // determine price for garage/parking space
    if (CommercializationType.BUY.equals(specialPurpose.getCommercializationType())) {
      // Parking price for BUY, parking rent otherwise.
      specialPurpose.setParkingSpacePrice( CarParkingSpacePrice.getAsBigDecimal(estate) );
    } else {
      specialPurpose.setParkingSpacePrice( CarParkingSpaceRent.getAsBigDecimal(estate) );
    }

    // write energy certificate only if no international country region is set
    if (specialPurpose.getAddress().getInternationalCountryRegion() == null) {
      // Energy data only without a foreign country region.
      Boolean energyCertificateAvailable = getEstateEnergyCertificateAvailable(estate);

      specialPurpose.setEnergyCertificate( objectFactory.createEnergyPerformanceCertificate() );

      // Anything other than TRUE gives NOT_AVAILABLE_YET.
      if (!Boolean.TRUE.equals(energyCertificateAvailable)) {
        specialPurpose.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.NOT_AVAILABLE_YET);
      }
      else {
          specialPurpose.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.AVAILABLE);

          // A null type leaves both sections unused.
          BuildingEnergyRatingType energyCertificateType = getEstateEnergyCertificateType(estate);
          specialPurpose.setBuildingEnergyRatingType(energyCertificateType);

          EnergyCertificateCreationDate creationDate = getEstateEnergyCertificateDate(estate);
          specialPurpose.getEnergyCertificate().setEnergyCertificateCreationDate(creationDate);

          // Consumption: the component pair or the total makes the certificate valid.
          if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(energyCertificateType)) {
              BigDecimal consumptionTotal = ConsumptionTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
              BigDecimal consumptionElectricity = ConsumptionElectricity.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
              BigDecimal consumptionHeating = ConsumptionHeating.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

              // The older-date bucket writes the separate consumption fields. The warm-water flag
              // goes with the total.
              if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(creationDate)) {
                  boolean energyCertificateAdded = false;
                  // Both components are needed.
                  if (consumptionElectricity != null && consumptionHeating != null) {
                      energyCertificateAdded = true;
                      specialPurpose.getEnergyCertificate().setElectricityConsumption(consumptionElectricity);
                      specialPurpose.getEnergyCertificate().setHeatingConsumption(consumptionHeating);
                  }

                  // The total alone is enough.
                  if (consumptionTotal != null) {
                      energyCertificateAdded = true;
                      specialPurpose.setThermalCharacteristic(consumptionTotal);
                      specialPurpose.setEnergyConsumptionContainsWarmWater(getYesNotApplicable(ConsumptionIncludingHotWater.get(estate)));
                  }

                  // Added only when neither the pair nor the total exists.
                  if (!energyCertificateAdded) {
                      notices.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig (für SpecialPurpose)!");
                  }
              }
              else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(creationDate)) {
                  boolean energyCertificateAdded = false;
                  if (consumptionElectricity != null && consumptionHeating != null) {
                      energyCertificateAdded = true;
                      specialPurpose.getEnergyCertificate().setEnergyConsumptionElectricity(consumptionElectricity);
                      specialPurpose.getEnergyCertificate().setEnergyConsumptionHeating(consumptionHeating);
                  }

                  if (consumptionTotal != null) {
                      energyCertificateAdded = true;
                      specialPurpose.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(estate));
                      specialPurpose.setThermalCharacteristic(consumptionTotal);
                  }

                  if (!energyCertificateAdded) {
                      notices.add("Energie-Verbrauchsausweis (ab 01.05.2014) ist ungültig (für SpecialPurpose)!");
                  }
              }
          }
          else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(energyCertificateType)) {
              // Demand values follow the same pattern.
              BigDecimal demandTotal = DemandTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
              BigDecimal demandElectricity = DemandElectricity.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
              BigDecimal demandHeating = DemandHeating.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

              // Older demand certificates need the total.
              if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(creationDate)) {
                  boolean energyCertificateAdded = false;
                  if (demandTotal != null) {
                      energyCertificateAdded = true;
                      specialPurpose.setThermalCharacteristic(demandTotal);
                  }

                  if (!energyCertificateAdded) {
                      notices.add("Energie-Bedarfsausweis (vor 01.05.2014) ist ungültig (für SpecialPurpose)!");
                  }
              }
              else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(creationDate)) {
                  boolean energyCertificateAdded = false;
                  // Newer demand components go into the thermal-characteristic fields.
                  if (demandElectricity != null && demandHeating != null) {
                      energyCertificateAdded = true;
                      specialPurpose.getEnergyCertificate().setThermalCharacteristicElectricity(demandElectricity);
                      specialPurpose.getEnergyCertificate().setThermalCharacteristicHeating(demandHeating);
                  }

                  if (demandTotal != null) {
                      energyCertificateAdded = true;
                      specialPurpose.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(estate));
                      specialPurpose.setThermalCharacteristic(demandTotal);
                  }

                  if (!energyCertificateAdded) {
                      notices.add("Energie-Bedarfsausweis (ab 01.05.2014) ist ungültig (für SpecialPurpose)!");
                  }
              }
          }
      }
    }

    // Catches the zero placeholder of net floor space.
    if (specialPurpose.getNetFloorSpace() == null || specialPurpose.getNetFloorSpace().compareTo(BigDecimal.ZERO) < 1)
      notices.add("IS24-Pflichtfeld 'NetFloorSpace' nicht angegeben (für SpecialPurpose)!");

    // Catches a total floor space that was turned into null.
    if (specialPurpose.getTotalFloorSpace() == null || specialPurpose.getTotalFloorSpace().compareTo(BigDecimal.ZERO) < 1)
      notices.add("IS24-Pflichtfeld 'TotalFloorSpace' nicht angegeben (für SpecialPurpose)!");

    // The fallback type means the lookup never returns null.
    if (specialPurpose.getSpecialPurposePropertyType() == null)
      notices.add("IS24-Pflichtfeld 'SpecialPurposePropertyType' nicht angegeben (für SpecialPurpose)!");

    if (specialPurpose.getCommercializationType() == null)
      notices.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (für SpecialPurpose)!");

    // The courtage object always carries its flag.
    if (specialPurpose.getCourtage() == null)
      notices.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für SpecialPurpose)!");
    else if (specialPurpose.getCourtage().getHasCourtage() == null)
      notices.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für SpecialPurpose)!");

    // Null only when the estate has no action.
    if (specialPurpose.getPrice() == null)
      notices.add("IS24-Pflichtfeld 'Price' nicht angegeben (für SpecialPurpose)!");
  }



    /**
     * Writes a store. It covers shop window length, store, supply and location types, net floor
     * space from a five-step search, the parking price by commercialization type, and an energy
     * section that accepts either components or total.
     */
    protected void writeEstate(EstateImpl estate, Store realEstate, List<OpenEstateType> types, List<String> validationErrors) {
        // Used only for the energy certificate object.
        final ObjectFactory factory = new ObjectFactory();

        // write values
        realEstate.setAdditionalArea(RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        // Negative service charges are left out of the additional costs.
        realEstate.setAdditionalCosts(getEstateAdditionalCosts(estate));
        realEstate.setCellar(getYesNotApplicable(Basement.get(estate)));
        // altType=true, so a LEASE action is written as RENT.
        realEstate.setCommercializationType(getEstateCommercializationType(estate, true));
        realEstate.setCondition(getEstateCondition(estate));
        realEstate.setConstructionYear(BuildYear.getAsLong(estate));
        realEstate.setConstructionYearUnknown(realEstate.getConstructionYear()==null ? Boolean.TRUE : null);
        realEstate.setCourtage(getEstateCourtageInfo(estate));
        realEstate.setDistanceToAirport(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estate)));
        realEstate.setDistanceToFM(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estate)));
        realEstate.setDistanceToMRS(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estate)));
        realEstate.setEnergySourcesEnev2014(getEstateFiringTypes(estate));
        // The floor load of a store comes from the ceiling load attribute.
        realEstate.setFloorLoad(CeilingLoad.getAsBigDecimal(estate));
        realEstate.setFlooringType(getEstateFlooringType(estate));
        realEstate.setGoodsLift(getYesNotApplicable(FreightElevator.get(estate)));
        realEstate.setGoodsLiftLoad(FreightElevatorCapacity.getAsBigDecimal(estate));
        realEstate.setHeatingTypeEnev2014(getEstateHeatingType(estate));
        realEstate.setInteriorQuality(getEstateInteriorQuality(estate));
        realEstate.setLastRefurbishment(RefurbishmentYear.getAsLong(estate));
        realEstate.setLift(getYesNotApplicable(Lift.get(estate)));
        realEstate.setListed(getYesNotApplicable(MonumentalProtection.get(estate)));
        // The location classes collapse into A, B, shopping centre or no information.
        realEstate.setLocationClassificationType(getEstateLocationClassificationType(estate));
        realEstate.setMinDivisible(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        realEstate.setNumberOfFloors(CountFloors.getAsString(estate, getOpenEstateLanguage()));
        realEstate.setNumberOfParkingSpaces(CountParkingSpaces.getAsLong(estate));
        // Hidden prices become zero, and a lease is marketed as rent.
        realEstate.setPrice(getEstatePrice(estate, types, true, true));
        realEstate.setRamp(getYesNotApplicable(Ramp.get(estate)));
        // The shop window length is read in metres.
        realEstate.setShopWindowLength(FrontWindowLength.getAsBigDecimal(estate, LengthValue.Unit.M));
        // Backward walk with SALES_AREA as the fallback, so this is never null.
        realEstate.setStoreType(getEstateStoreType(estate, types));
        // Only one supply value is written, the first option matched in the fixed order.
        realEstate.setSupplyType(getEstateSupplyType(estate));
        // The total floor space is copied without a fallback or check.
        realEstate.setTotalFloorSpace(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // set deposit
        String deposit = StringUtils.trimToNull(Deposit.get(estate, getOpenEstateLanguage()));
        // The formatted deposit amount is used only when the deposit text is blank.
        if (deposit==null) {
            deposit = StringUtils.trimToNull(DepositAmount.getAsString(estate, getOpenEstateLanguage()));
        }
        realEstate.setDeposit(deposit);

        // set distance to public transport
        Long distanceToPublicTransport = Is24Utils.getFusswegZeit(DistanceToBusStation.get(estate));
        // The bus stop is used first, and the next train station when the bus value is missing or
        // below one minute.
        if (distanceToPublicTransport==null || distanceToPublicTransport.longValue() < 1L) {
            distanceToPublicTransport = Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estate));
        }
        // Values of zero or less are left out.
        realEstate.setDistanceToPT(distanceToPublicTransport != null && distanceToPublicTransport > 0L ?
                distanceToPublicTransport : null);

        // Free-text availability with a date fallback.
        realEstate.setFreeFrom(StringUtils.trimToNull(AvailabilityBegin.get(estate, getOpenEstateLanguage())));
        if (StringUtils.isBlank(realEstate.getFreeFrom())) {
            realEstate.setFreeFrom(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
        }

        // get net floor space
        BigDecimal netFloorSpace = SalesArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        // Net floor space tries sales, commercial, usable, administration and total area, each
        // used when the one before is zero or less.
        if (netFloorSpace==null || netFloorSpace.compareTo(BigDecimal.ZERO)<1) {
            netFloorSpace = CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        if (netFloorSpace==null || netFloorSpace.compareTo(BigDecimal.ZERO)<1) {
            netFloorSpace = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        if (netFloorSpace==null || netFloorSpace.compareTo(BigDecimal.ZERO)<1) {
            netFloorSpace = AdministrationArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        if (netFloorSpace==null || netFloorSpace.compareTo(BigDecimal.ZERO)<1) {
            netFloorSpace = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        // Values that are not positive become null, which the check below reports.
        realEstate.setNetFloorSpace(
                netFloorSpace != null && netFloorSpace.compareTo(BigDecimal.ZERO) > 0?
                        netFloorSpace : null);

        // set parking space price
        if (CommercializationType.BUY.equals(realEstate.getCommercializationType())) {
            // Parking price for BUY, parking rent for every other type, null included.
            realEstate.setParkingSpacePrice(CarParkingSpacePrice.getAsBigDecimal(estate));
        }
        else {
            realEstate.setParkingSpacePrice(CarParkingSpaceRent.getAsBigDecimal(estate));
        }

        // write energy certificate, only for addresses without an international country region
        if (realEstate.getAddress().getInternationalCountryRegion()==null) {
            // Energy data only without a foreign country region.
            final Boolean energyCertificateAvailable = getEstateEnergyCertificateAvailable(estate);
            realEstate.setEnergyCertificate(factory.createEnergyPerformanceCertificate());

            // Anything other than TRUE gives NOT_AVAILABLE_YET.
            if (!Boolean.TRUE.equals(energyCertificateAvailable)) {
                realEstate.getEnergyCertificate().setEnergyCertificateAvailability(
                        EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            }
            else {
                realEstate.getEnergyCertificate().setEnergyCertificateAvailability(
                        EnergyCertificateAvailability.AVAILABLE);

                // A null type leaves both sections unused.
                BuildingEnergyRatingType energyCertType = getEstateEnergyCertificateType(estate);
                realEstate.setBuildingEnergyRatingType(energyCertType);

                EnergyCertificateCreationDate energyCertDate = getEstateEnergyCertificateDate(estate);
                realEstate.getEnergyCertificate().setEnergyCertificateCreationDate(energyCertDate);

                // Consumption: the component pair or the total is enough.
                if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(energyCertType)) {
                    final BigDecimal consumptionTotal = ConsumptionTotal.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    final BigDecimal consumptionElectricity = ConsumptionElectricity.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    final BigDecimal consumptionHeating = ConsumptionHeating.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                    // Older-date bucket.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(energyCertDate)) {
                        // needTotal starts true and means "nothing usable written yet". Either
                        // source clears it.
                        boolean needTotal = true;
                        // Both components must be present.
                        if (consumptionElectricity!=null && consumptionHeating!=null) {
                            needTotal = false;
                            realEstate.getEnergyCertificate().setElectricityConsumption(consumptionElectricity);
                            realEstate.getEnergyCertificate().setHeatingConsumption(consumptionHeating);
                        }
                        // The total brings the warm-water flag with it.
                        if (consumptionTotal!=null) {
                            needTotal = false;
                            realEstate.setThermalCharacteristic(consumptionTotal);
                            realEstate.setEnergyConsumptionContainsWarmWater(
                                    getYesNotApplicable(
                                            ConsumptionIncludingHotWater.get(estate)));
                        }
                        // Added only when neither source was usable.
                        if (needTotal) {
                            validationErrors.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig " +
                                    "(für Store)!");
                        }
                    }
                    else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(energyCertDate)) {
                        boolean needTotal = true;
                        if (consumptionElectricity!=null && consumptionHeating!=null) {
                            needTotal = false;
                            realEstate.getEnergyCertificate().setEnergyConsumptionElectricity(consumptionElectricity);
                            realEstate.getEnergyCertificate().setEnergyConsumptionHeating(consumptionHeating);
                        }
                        if (consumptionTotal!=null) {
                            needTotal = false;
                            realEstate.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(estate));
                            realEstate.setThermalCharacteristic(consumptionTotal);
                        }
                        if (needTotal) {
                            validationErrors.add("Energie-Verbrauchsausweis (ab 01.05.2014) ist ungültig " +
                                    "(für Store)!");
                        }
                    }
                }
                else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(energyCertType)) {
                    // Demand values follow the same pattern.
                    final BigDecimal demandTotal = DemandTotal.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    final BigDecimal demandElectricity = DemandElectricity.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    final BigDecimal demandHeating = DemandHeating.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                    // Older demand certificates need the total.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(energyCertDate)) {
                        boolean needTotal = true;
                        if (demandTotal!=null) {
                            needTotal = false;
                            realEstate.setThermalCharacteristic(demandTotal);
                        }
                        if (needTotal) {
                            validationErrors.add("Energie-Bedarfsausweis (vor 01.05.2014) ist ungültig " +
                                    "(für Store)!");
                        }
                    }
                    else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(energyCertDate)) {
                        boolean needTotal = true;
                        // Newer demand components go into the thermal-characteristic fields.
                        if (demandElectricity!=null && demandHeating!=null) {
                            needTotal = false;
                            realEstate.getEnergyCertificate().setThermalCharacteristicElectricity(demandElectricity);
                            realEstate.getEnergyCertificate().setThermalCharacteristicHeating(demandHeating);
                        }
                        if (demandTotal!=null) {
                            needTotal = false;
                            realEstate.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(estate));
                            realEstate.setThermalCharacteristic(demandTotal);
                        }
                        if (needTotal) {
                            validationErrors.add("Energie-Bedarfsausweis (ab 01.05.2014) ist ungültig " +
                                    "(für Store)!");
                        }
                    }
                }
            }
        }

        // validate required values
        if (realEstate.getNetFloorSpace()==null || realEstate.getNetFloorSpace().compareTo(BigDecimal.ZERO)<1) {
            // Catches the null written when no area was positive.
            validationErrors.add("IS24-Pflichtfeld 'NetFloorSpace' nicht angegeben (für Store)!");
        }
        // The fallback type means the lookup never returns null.
        if (realEstate.getStoreType()==null) {
            validationErrors.add("IS24-Pflichtfeld 'StoreType' nicht angegeben (für Store)!");
        }
        // null only for actions without a mapping.
        if (realEstate.getCommercializationType()==null) {
            validationErrors.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (für Store)!");
        }
        // The courtage object always carries its flag.
        if (realEstate.getCourtage()==null) {
            validationErrors.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für Store)!");
        }
        else if (realEstate.getCourtage().getHasCourtage()==null) {
            validationErrors.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für Store)!");
        }
        // Null only for an estate without an action.
        if (realEstate.getPrice()==null) {
            validationErrors.add("IS24-Pflichtfeld 'Price' nicht angegeben (für Store)!");
        }
    }

    /**
     * Writes a commercial plot. It covers building rules, indices, trade-site recommended uses,
     * utilization, plot area with a zero placeholder and the required checks. No energy data is
     * written.
     */
    protected void writeEstate(EstateImpl estate, TradeSite realEstate, List<OpenEstateType> types, List<String> validationErrors) {
        // write values
        realEstate.setBuildingPermission(BuildingPermissionAvailable.get(estate));
        // altType=false, so a LEASE action stays LEASE.
        realEstate.setCommercializationType(getEstateCommercializationType(estate, false));
        realEstate.setCourtage(getEstateCourtageInfo(estate));
        realEstate.setDemolition(DemolitionRequired.get(estate));
        realEstate.setGfz(FloorAreaIndex.getAsBigDecimal(estate));
        realEstate.setGrz(BaseAreaIndex.getAsBigDecimal(estate));
        realEstate.setMinDivisible(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        // hidePrices=true and marketLeaseAsRent=false. Land prices for rent and lease are given
        // per year.
        realEstate.setPrice(getEstatePrice(estate, types, true, false));
        // The trade-site list of uses, never empty thanks to the NO_INFORMATION fallback.
        realEstate.setRecommendedUseTypes(getEstateSiteRecommendedUseForTradeTypes(estate));
        realEstate.setShortTermConstructible(BuildableInShortTerm.get(estate));
        realEstate.setSiteConstructibleType(getEstateSiteConstructibleType(estate));
        realEstate.setSiteDevelopmentType(getEstateSiteDevelopmentType(estate));
        // The emphyteusis duration becomes the tenancy.
        realEstate.setTenancy(EmphyteusisDuration.getAsLong(estate));
        // Backward walk with TRADE as the fallback, so this is never null.
        realEstate.setUtilizationTradeSite(getEstateUtilizationTradeSite(estate, types));
        // Free-text availability with a date fallback.
        realEstate.setFreeFrom(StringUtils.trimToNull(AvailabilityBegin.get(estate, getOpenEstateLanguage())));
        if (StringUtils.isBlank(realEstate.getFreeFrom())) {
            realEstate.setFreeFrom(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
        }

        // get plot area
        BigDecimal plotArea = PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        // Plot area first, then usable and total area.
        if (plotArea==null || plotArea.compareTo(BigDecimal.ZERO)<1) {
            plotArea = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        if (plotArea==null || plotArea.compareTo(BigDecimal.ZERO)<1) {
            plotArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        // Zero placeholder when none is positive, reported below.
        realEstate.setPlotArea(
                plotArea != null && plotArea.compareTo(BigDecimal.ZERO) > 0 ?
                        plotArea : BigDecimal.ZERO);

        // validate required values
        if (realEstate.getPlotArea()==null || realEstate.getPlotArea().compareTo(BigDecimal.ZERO)<1) {
            // Catches the zero placeholder.
            validationErrors.add("IS24-Pflichtfeld 'PlotArea' nicht angegeben (für TradeSite)!");
        }
        // The TRADE fallback means this check does not fire from the lookup.
        if (realEstate.getUtilizationTradeSite()==null) {
            validationErrors.add("IS24-Pflichtfeld 'UtilizationTradeSite' nicht angegeben (für TradeSite)!");
        }
        if (realEstate.getCommercializationType()==null) {
            validationErrors.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (für TradeSite)!");
        }
        // The courtage object always carries its flag.
        if (realEstate.getCourtage()==null) {
            validationErrors.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für TradeSite)!");
        }
        else if (realEstate.getCourtage().getHasCourtage()==null) {
            validationErrors.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für TradeSite)!");
        }
        // Null only when the estate has no action.
        if (realEstate.getPrice()==null) {
            validationErrors.add("IS24-Pflichtfeld 'Price' nicht angegeben (für TradeSite)!");
        }
    }
}
