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

/**
 * Utility class to convert {@link com.jallalio.openestate.impl.EstateImpl}
 * objects to the API specific object model of
 * <a href="https://www.immobilienscout24.de/">Immobilienscout24</a>.
 *
 */
public class Is24RestWriter extends AbstractConverter {

    private static final Logger LOGGER = LoggerFactory.getLogger(Is24RestWriter.class);

    /**
     * Create a new instance of {@link com.jallalio.openestate.impl.is24.Is24RestWriter}.
     */
    public Is24RestWriter() {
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
        // A null locale falls back to the default, so the language used to read values is never
        // null.
        this.setOpenEstateLanguage(
                locale != null ? locale : OpenEstateUtils.DEFAULT_LOCALE
        );
    }

    protected Price getEstateAdditionalCosts(EstateImpl estate) {

        final ObjectFactory factory = new ObjectFactory();

        // get additional costs
        BigDecimal additionalCosts = ServiceCharges.getAsBigDecimal(estate);
        // Negative service charges are dropped, but zero is kept and written as a monthly price of
        // 0.
        if (additionalCosts == null || additionalCosts.compareTo(BigDecimal.ZERO) < 0) {
            return null;
        }

        // set additional costs
        Price additionalCostsPrice = factory.createPrice();
        additionalCostsPrice.setPriceIntervalType(PriceIntervalType.MONTH);
        additionalCostsPrice.setValue(additionalCosts);
        // A missing or unsupported currency must not stop the export, so any failure here is only
        // logged and the price is returned without a currency.
        try {
            additionalCostsPrice.setCurrency(Currency.fromValue(estate.getCurrency().getCurrencyCode()));
        } catch (Exception ex) {

            // Log exception. We do not really throw an exception.
            LOGGER.warn("Can't set currency!");
            LOGGER.warn("> " + ex.getLocalizedMessage(), ex);
        }

        return additionalCostsPrice;
    }

    protected AirConditioningType getEstateAirConditioningType(EstateImpl estate) {

        // get air conditioned
        Boolean option = AirConditioned.get(estate);

        // Boolean.TRUE.equals is null safe, so an unset value reaches the NO_INFORMATION branch
        // instead of throwing.
        if (Boolean.TRUE.equals(option)) {
            return AirConditioningType.YES;
        } else if (Boolean.FALSE.equals(option)) {
            return AirConditioningType.NO;
        } else {
            return AirConditioningType.NO_INFORMATION;
        }
    }

    protected ApartmentType getEstateApartmentType(EstateImpl estate, List<OpenEstateType> types) {
        // Types are scanned from the end of the list, so the last matching type wins. For a list
        // of GROUND_FLOOR_APARTMENT then LOFT the result is LOFT. Unmatched or empty lists fall
        // through to OTHER.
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

    protected BuildingType getEstateBuildingType(EstateImpl estate, List<OpenEstateType> types) {
        // Scanned from the end like the apartment mapping, so later entries in the list take
        // precedence. TWO_FAMILY_HOUSE and DUPLEX_HOUSE share MULTI_FAMILY_HOUSE with the multi
        // family type.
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

    protected CommercializationType getEstateCommercializationType(EstateImpl estate, boolean altType) {

        OpenEstateAction action = estate.getAction();
        if (OpenEstateAction.PURCHASE.equals(action)) {
            return CommercializationType.BUY;
        } else if (OpenEstateAction.LEASE.equals(action)) {
            // The altType flag lets a lease be exported as RENT for targets that expect it;
            // without the flag a lease stays LEASE.
            return altType ? CommercializationType.RENT : CommercializationType.LEASE;
        } else if (OpenEstateAction.EMPHYTEUSIS.equals(action)) {
            return CommercializationType.LEASEHOLD;
        } else if (OpenEstateAction.RENT.equals(action)) {
            return CommercializationType.RENT;
        } else if (OpenEstateAction.SHORT_TERM_RENT.equals(action)) {
            return CommercializationType.RENT;
        }

        // Actions not listed here yield null, and callers have to handle that.
        return null;
    }

    /**
     * Checks run in a fixed order and use contains, so list position does not matter here: a list
     * holding both HOUSE and GENERAL_PIECE_OF_LAND always yields FAMILY_HOUSE. Anything unmatched
     * becomes GARAGE_AND_OTHER.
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
            // Unmatched or missing conditions become NO_INFORMATION; several source options
            // collapse into WELL_KEPT or NEED_OF_RENOVATION.
            return RealEstateCondition.NO_INFORMATION;
        }
    }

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
            // A missing or unknown phase becomes NO_INFORMATION, never null.
            return ConstructionPhaseType.NO_INFORMATION;
        }
    }

    protected CourtageInfo getEstateCourtageInfo(EstateImpl estate) {

        final ObjectFactory factory = new ObjectFactory();

        CourtageInfo courtageInfo = factory.createCourtageInfo();
        // When the agent fee attribute is absent the flag is always NO and no courtage text is
        // set.
        if (estate.hasAttribute(OpenEstateAttrib.PRICES_AGENT_FEE)) {

            // set courtage
            String courtage = AgentFee.get(estate, this.getOpenEstateLanguage());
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
            courtageInfo.setHasCourtage(YesNoNotApplicableType.NO);
        }

        // set courtage info
        if (YesNoNotApplicableType.YES.equals(courtageInfo.getHasCourtage())) {
            courtageInfo.setCourtageNote(StringUtils.trimToNull(
                    AgentFeeInformation.get(estate, this.getOpenEstateLanguage())
            ));
        }

        return courtageInfo;
    }

    protected Boolean getEstateEnergyCertificateAvailable(EstateImpl estate) {
        return Available.get(estate);
    }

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
            // Unknown or missing categories yield null instead of a placeholder class.
            return null;
        }
    }

    protected EnergyCertificateCreationDate getEstateEnergyCertificateDate(EstateImpl estate) {

        // get energy certificate creation date
        Date creationDate = CreationDate.get(estate);

        // A missing creation date is reported as NOT_APPLICABLE instead of null, so this method
        // never returns null.
        if (creationDate == null)
            return EnergyCertificateCreationDate.NOT_APPLICABLE;

        Calendar threshold2014 = Calendar.getInstance();
        // Calendar.set leaves milliseconds at the current time's value, so they are cleared on the
        // next line; without that a certificate dated exactly at midnight on 1 May 2014 could
        // still count as "before". The threshold uses the default time zone of the JVM.
        threshold2014.set(2014, Calendar.MAY, 1, 0, 0, 0);
        threshold2014.set(Calendar.MILLISECOND, 0);
        // A date exactly equal to the threshold is not "before", so certificates from midnight of
        // 1 May 2014 onwards map to FROM_01_MAY_2014.
        if (creationDate.before(threshold2014.getTime())) {
            return EnergyCertificateCreationDate.BEFORE_01_MAY_2014;
        }

        return EnergyCertificateCreationDate.FROM_01_MAY_2014;
    }

    protected BuildingEnergyRatingType getEstateEnergyCertificateType(EstateImpl estate) {

        // get energy certificate type
        Type.Option option = Type.get(estate);

        if (Type.Option.CONSUMPTION.equals(option)) {
            return BuildingEnergyRatingType.ENERGY_CONSUMPTION;
        } else if (Type.Option.DEMAND.equals(option)) {
            return BuildingEnergyRatingType.ENERGY_REQUIRED;
        } else {
            // Types other than consumption and demand yield null.
            return null;
        }
    }

    protected BigDecimal getEstateEnergyValue(EstateImpl estate, BuildingEnergyRatingType type) {

        // get energy value
        BigDecimal energyValue = null;

        if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(type)) {
            energyValue = DemandTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
        } else {
            energyValue = ConsumptionTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
        }

        // Zero and negative values count as missing, so only positive values in kWh per square
        // metre and year are returned.
        if (energyValue == null || energyValue.compareTo(BigDecimal.ZERO) <= 0)
            return null;

        return energyValue;
    }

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

        // An empty result is not allowed to leave the method, so NO_INFORMATION is added when no
        // known source matched.
        if (firingTypes.getEnergySourceEnev2014().isEmpty()) {
            firingTypes.getEnergySourceEnev2014().add(EnergySourceEnev2014.NO_INFORMATION);
        }

        return firingTypes;
    }

    protected HouseTypeBuildingType getEstateHouseTypeBuildingType(EstateImpl estate, List<OpenEstateType> types) {
        // Scanned from the end, so the last matching type decides; a list without any listed house
        // type yields NO_INFORMATION.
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

    protected FlatMateGenderType getEstateFlatMateGenderType(EstateImpl estate) {
        // A null estate is accepted here and treated like an estate with no gender preference.
        if (estate == null)
            return FlatMateGenderType.MALE_OR_FEMALE;

        GenderOfRequestedFlatmates.Option option = GenderOfRequestedFlatmates.get(estate);
        if (GenderOfRequestedFlatmates.Option.FEMALE.equals(option)) {
            return FlatMateGenderType.FEMALE;
        }

        if (GenderOfRequestedFlatmates.Option.MALE.equals(option)) {
            return FlatMateGenderType.MALE;
        }

        // Anything besides female or male, including a missing value, means either gender.
        return FlatMateGenderType.MALE_OR_FEMALE;
    }


}
