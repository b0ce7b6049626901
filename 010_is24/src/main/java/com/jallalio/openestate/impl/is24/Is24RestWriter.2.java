package com.jallalio.openestate.impl.is24;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.NonSmoker;
import com.jallalio.openestate.impl.attribs.administration.Pets;
import com.jallalio.openestate.impl.attribs.features.Equipment;
import com.jallalio.openestate.impl.attribs.features.FlooringMaterial;
import com.jallalio.openestate.impl.attribs.features.Furnished;
import com.jallalio.openestate.impl.attribs.features.Technics;
import com.jallalio.openestate.impl.attribs.features.TypeOfBeaconing;
import com.jallalio.openestate.impl.attribs.features.TypeOfHeating;
import com.jallalio.openestate.impl.attribs.measures.CarParkingType;
import com.jallalio.openestate.impl.attribs.prices.LowestBid;
import com.jallalio.openestate.impl.attribs.prices.MarketValue;
import com.jallalio.openestate.impl.attribs.surroundings.CommercialZone;
import com.jallalio.openestate.impl.utils.AbstractConverter;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.math.BigDecimal;
import java.util.List;
import org.openestate.is24.restapi.xml.common.Currency;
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
import org.openestate.is24.restapi.xml.common.Price;
import org.openestate.is24.restapi.xml.common.PriceIntervalType;
import org.openestate.is24.restapi.xml.common.YesNoNotApplicableType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Is24RestWriter extends AbstractConverter {

    private static final Logger LOGGER = LoggerFactory.getLogger(Is24RestWriter.class);

    /**
     * Returns a single flooring type although the estate may list several materials; the order of
     * the checks below sets the priority. For example an estate with both parquet and tiles maps
     * to TILES, because tiles are checked first.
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

        if (flooringMaterials.contains(FlooringMaterial.Option.CARPET))
            return FlooringType.CARPET;

        if (flooringMaterials.contains(FlooringMaterial.Option.CARPET_ANTISTATIC))
            return FlooringType.ANTISTATIC_FLOOR;

        // Reached when no listed material maps, including an empty list.
        return FlooringType.NO_INFORMATION;
    }

    /**
     * Any value other than YES or NO, including no value at all, becomes NOT_APPLICABLE.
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
     * Maps the first matching object type, counted from the end of the list, to a garage type;
     * types outside the parking group are ignored.
     */
    protected GarageType getEstateGarageType(EstateImpl estate, List<OpenEstateType> types) {

        // Walks the type list from its last entry to its first, so a type later in the list wins
        // over an earlier one; the first match returns at once.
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

        // Returned for an empty list or when no type is a parking type.
        return GarageType.NO_INFORMATION;
    }

    protected GastronomyType getEstateGastronomyType(EstateImpl estate, List<OpenEstateType> types) {

        // Scans from the end of the list, so the last matching type decides; if none match, the
        // method falls back to TAVERN rather than returning null.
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
     * Energy sources are checked before the heating kind, so an estate with gas and underfloor
     * heating maps to GAS_HEATING, not FLOOR_HEATING.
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

        // Pellets and wood chips share one target type.
        if (typeOfBeaconing.contains(TypeOfBeaconing.Option.PELLETS)
                || typeOfBeaconing.contains(TypeOfBeaconing.Option.WOODCHIPS))
            return HeatingTypeEnev2014.WOOD_PELLET_HEATING;

        if (typeOfHeating.contains(TypeOfHeating.Option.CENTRAL))
            return HeatingTypeEnev2014.CENTRAL_HEATING;

        if (typeOfHeating.contains(TypeOfHeating.Option.SELF_CONTAINED_CENTRAL))
            return HeatingTypeEnev2014.SELF_CONTAINED_CENTRAL_HEATING;

        if (typeOfHeating.contains(TypeOfHeating.Option.OVEN))
            return HeatingTypeEnev2014.STOVE_HEATING;

        if (typeOfHeating.contains(TypeOfHeating.Option.UNDERFLOOR))
            return HeatingTypeEnev2014.FLOOR_HEATING;

        // Used when neither list holds a mapped option.
        return HeatingTypeEnev2014.NO_INFORMATION;
    }

    protected IndustryType getEstateIndustryType(EstateImpl estate, List<OpenEstateType> types) {

        // Iterates backwards, so the last recognised type in the list decides; an empty list or no
        // match yields STORAGE_AREA.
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
     * Unlike most mappings here, an unset or unknown equipment level yields null rather than a
     * NO_INFORMATION value.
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

    protected InvestmentType getEstateInvestmentType(EstateImpl estate, List<OpenEstateType> types) {

        // Iterates from the last type to the first; HOSTEL and HOTEL both map to HOTEL, and
        // anything unmatched ends as OTHER.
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
     * Only the DV cabling option is considered; false and null both map to NO_INFORMATION, never
     * to a negative answer.
     */
    protected ItInfrastructureType getEstateItInfrastructureType(EstateImpl estate) {

        Boolean dvCabling = Technics.hasOption(estate, Technics.Option.DV_CABLING);

        if (Boolean.TRUE.equals(dvCabling))
            return ItInfrastructureType.YES;
        else
            return ItInfrastructureType.NO_INFORMATION;
    }

    /**
     * The A and B location grades are each collapsed into one class, so 1A and 2A both give
     * CLASSIFICATION_A.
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

        // Unset or unmapped zones end here.
        return LocationClassificationType.NO_INFORMATION;
    }

    /**
     * Builds a one-time purchase price from the lowest bid, or returns null when there is none.
     */
    protected Price getEstateLowestBid(EstateImpl estate) {
        org.openestate.is24.restapi.xml.common.ObjectFactory factory =
                new org.openestate.is24.restapi.xml.common.ObjectFactory();
        BigDecimal lowestBid = LowestBid.getAsBigDecimal(estate);

        // Zero is accepted as a bid, only null or negative values produce no price. For example 0
        // gives a price of 0, and -1 gives null.
        if ((lowestBid != null) && (lowestBid.compareTo(BigDecimal.ZERO) >= 0)) {
            Price price = factory.createPrice();
            price.setPriceIntervalType(PriceIntervalType.ONE_TIME_CHARGE);
            price.setMarketingType(MarketingType.PURCHASE);
            price.setValue(lowestBid);

            // A currency that cannot be read or mapped is logged and skipped, so the price is
            // still returned, just without a currency.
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
     * Builds a one-time purchase price from the market value, or returns null when there is none.
     */
    protected Price getEstateMarketValue(EstateImpl estate) {
        org.openestate.is24.restapi.xml.common.ObjectFactory factory =
                new org.openestate.is24.restapi.xml.common.ObjectFactory();
        BigDecimal marketValue = MarketValue.getAsBigDecimal(estate);

        // Same rule as the lowest bid: zero is kept, and null or negative values return null.
        if ((marketValue != null) && (marketValue.compareTo(BigDecimal.ZERO) >= 0)) {
            Price price = factory.createPrice();
            price.setPriceIntervalType(PriceIntervalType.ONE_TIME_CHARGE);
            price.setMarketingType(MarketingType.PURCHASE);
            price.setValue(marketValue);

            // Currency failures are logged instead of thrown, so a price without currency can be
            // returned.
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
     * Three results are possible: true for YES, false for both INDIFFERENT and NO, and null when
     * nothing is set.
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

    protected OfficeType getEstateOfficeType(EstateImpl estate, List<OpenEstateType> types) {

        // Iterates backwards, so the last matching type wins; with no match the result falls back
        // to OFFICE instead of null.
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
     * Several parking kinds may be listed; outdoor is checked first, so outdoor plus garage gives
     * OUTSIDE.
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
     * YES and NO map directly, AS_APPOINTED becomes NEGOTIABLE, and everything else, including an
     * unset value, becomes NO_INFORMATION.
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

}
