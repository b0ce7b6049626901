package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.BuildableInShortTerm;
import com.jallalio.openestate.impl.attribs.administration.BuildingPermissionAvailable;
import com.jallalio.openestate.impl.attribs.administration.DemolitionRequired;
import com.jallalio.openestate.impl.attribs.administration.EmphyteusisDuration;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionElectricity;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionHeating;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandElectricity;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandHeating;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.CeilingLoad;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.FreightElevator;
import com.jallalio.openestate.impl.attribs.features.FreightElevatorCapacity;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.Ramp;
import com.jallalio.openestate.impl.attribs.measures.AdministrationArea;
import com.jallalio.openestate.impl.attribs.measures.BaseAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.FloorAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.FrontWindowLength;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.SalesArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToAirport;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToBusStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMainLineStation;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToMotorway;
import com.jallalio.openestate.impl.attribs.surroundings.DistanceToNextTrainStation;
import com.jallalio.openestate.impl.utils.AbstractConverter;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.CommercializationType;
import org.openestate.is24.restapi.xml.common.EnergyCertificateAvailability;
import org.openestate.is24.restapi.xml.common.EnergyCertificateCreationDate;
import org.openestate.is24.restapi.xml.common.ObjectFactory;
import org.openestate.is24.restapi.xml.realestates.Store;
import org.openestate.is24.restapi.xml.realestates.TradeSite;

public class Is24RestWriter extends AbstractConverter {

    /**
     * Maps an estate onto a store listing. Problems are collected in validationErrors instead of
     * stopping the mapping, so the caller receives every missing required field at once.
     */
    protected void writeEstate(EstateImpl estate, Store realEstate, List<OpenEstateType> costCrossKeys, List<String> validationErrors) {
        final ObjectFactory factory = new ObjectFactory();

        // write values
        realEstate.setAdditionalArea(RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        realEstate.setAdditionalCosts(getEstateAdditionalCosts(estate));
        realEstate.setCellar(getYesNotApplicable(Basement.get(estate)));
        realEstate.setCommercializationType(getEstateCommercializationType(estate, true));
        realEstate.setCondition(getEstateCondition(estate));
        realEstate.setConstructionYear(BuildYear.getAsLong(estate));
        // The unknown flag is set only when no build year could be read, and it stays null
        // otherwise rather than FALSE.
        realEstate.setConstructionYearUnknown(realEstate.getConstructionYear()==null ? Boolean.TRUE : null);
        realEstate.setCourtage(getEstateCourtageInfo(estate));
        realEstate.setDistanceToAirport(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estate)));
        realEstate.setDistanceToFM(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estate)));
        realEstate.setDistanceToMRS(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estate)));
        realEstate.setEnergySourcesEnev2014(getEstateFiringTypes(estate));
        realEstate.setFloorLoad(CeilingLoad.getAsBigDecimal(estate));
        realEstate.setFlooringType(getEstateFlooringType(estate));
        realEstate.setGoodsLift(getYesNotApplicable(FreightElevator.get(estate)));
        realEstate.setGoodsLiftLoad(FreightElevatorCapacity.getAsBigDecimal(estate));
        realEstate.setHeatingTypeEnev2014(getEstateHeatingType(estate));
        realEstate.setInteriorQuality(getEstateInteriorQuality(estate));
        realEstate.setLastRefurbishment(RefurbishmentYear.getAsLong(estate));
        realEstate.setLift(getYesNotApplicable(Lift.get(estate)));
        realEstate.setListed(getYesNotApplicable(MonumentalProtection.get(estate)));
        realEstate.setLocationClassificationType(getEstateLocationClassificationType(estate));
        realEstate.setMinDivisible(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        realEstate.setNumberOfFloors(CountFloors.getAsString(estate, getOpenEstateLanguage()));
        realEstate.setNumberOfParkingSpaces(CountParkingSpaces.getAsLong(estate));
        // For a store, the price call passes true as its final argument, while the trade site
        // mapping passes false.
        realEstate.setPrice(getEstatePrice(estate, costCrossKeys, true, true));
        realEstate.setRamp(getYesNotApplicable(Ramp.get(estate)));
        realEstate.setShopWindowLength(FrontWindowLength.getAsBigDecimal(estate, LengthValue.Unit.M));
        realEstate.setStoreType(getEstateStoreType(estate, costCrossKeys));
        realEstate.setSupplyType(getEstateSupplyType(estate));
        realEstate.setTotalFloorSpace(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // set deposit
        String deposit = StringUtils.trimToNull(Deposit.get(estate, getOpenEstateLanguage()));
        if (deposit==null) {
            deposit = StringUtils.trimToNull(DepositAmount.getAsString(estate, getOpenEstateLanguage()));
        }
        realEstate.setDeposit(deposit);

        // set distance to public transport
        Long distanceToPublicTransport = Is24Utils.getFusswegZeit(DistanceToBusStation.get(estate));
        // A bus stop walking time below one minute is treated as unusable, so the next train
        // station is tried instead. If both are missing or non-positive, no distance is sent at
        // all.
        if (distanceToPublicTransport==null || distanceToPublicTransport.longValue() < 1L) {
            distanceToPublicTransport = Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estate));
        }
        // This second check is needed because the train station fallback may itself return null or
        // a non-positive value.
        realEstate.setDistanceToPT(distanceToPublicTransport != null && distanceToPublicTransport > 0L ?
                distanceToPublicTransport : null);

        // The free-text availability takes precedence, and the formatted date is used only when
        // that text is blank.
        realEstate.setFreeFrom(StringUtils.trimToNull(AvailabilityBegin.get(estate, getOpenEstateLanguage())));
        if (StringUtils.isBlank(realEstate.getFreeFrom())) {
            realEstate.setFreeFrom(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
        }

        // get net floor space
        BigDecimal netFloorSpace = SalesArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        // A sales area that is missing, zero or negative counts as absent, so the chain falls
        // through sales, commercial, usable, administration and finally total area. The first
        // strictly positive value wins; for example sales 0 and commercial 85 gives 85.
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
        // Only a strictly positive area is written, so a zero or negative total area ends up as
        // null rather than being sent. The required-field check further down then reports it.
        realEstate.setNetFloorSpace(
                netFloorSpace != null && netFloorSpace.compareTo(BigDecimal.ZERO) > 0?
                        netFloorSpace : null);

        // set parking space price
        if (CommercializationType.BUY.equals(realEstate.getCommercializationType())) {
            realEstate.setParkingSpacePrice(CarParkingSpacePrice.getAsBigDecimal(estate));
        }
        else {
            realEstate.setParkingSpacePrice(CarParkingSpaceRent.getAsBigDecimal(estate));
        }

        // write energy certificate, only for addresses without an international country region
        if (realEstate.getAddress().getInternationalCountryRegion()==null) {
            final Boolean energyCertificateAvailable = getEstateEnergyCertificateAvailable(estate);
            realEstate.setEnergyCertificate(factory.createEnergyPerformanceCertificate());

            // A null answer counts as "not available yet", so only an explicit TRUE leads to the
            // detailed certificate values.
            if (!Boolean.TRUE.equals(energyCertificateAvailable)) {
                realEstate.getEnergyCertificate().setEnergyCertificateAvailability(
                        EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            }
            else {
                realEstate.getEnergyCertificate().setEnergyCertificateAvailability(
                        EnergyCertificateAvailability.AVAILABLE);

                BuildingEnergyRatingType energyCertType = getEstateEnergyCertificateType(estate);
                realEstate.setBuildingEnergyRatingType(energyCertType);

                EnergyCertificateCreationDate energyCertDate = getEstateEnergyCertificateDate(estate);
                realEstate.getEnergyCertificate().setEnergyCertificateCreationDate(energyCertDate);

                // Which fields are filled depends on both the certificate type and its creation
                // period. If the type or the date is anything else, for example null, the
                // certificate is marked available and nothing more is written or validated.
                if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(energyCertType)) {
                    final BigDecimal consumptionTotal = ConsumptionTotal.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    final BigDecimal consumptionElectricity = ConsumptionElectricity.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    final BigDecimal consumptionHeating = ConsumptionHeating.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                    // For a consumption certificate, the electricity and heating pair and the
                    // total are each accepted on their own. Only when neither the complete pair
                    // nor the total is present is an error recorded. A single electricity value
                    // without heating is ignored.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(energyCertDate)) {
                        boolean needTotal = true;
                        if (consumptionElectricity!=null && consumptionHeating!=null) {
                            needTotal = false;
                            realEstate.getEnergyCertificate().setElectricityConsumption(consumptionElectricity);
                            realEstate.getEnergyCertificate().setHeatingConsumption(consumptionHeating);
                        }
                        // The hot-water flag is sent only together with a total consumption value,
                        // not with the electricity/heating pair.
                        if (consumptionTotal!=null) {
                            needTotal = false;
                            realEstate.setThermalCharacteristic(consumptionTotal);
                            realEstate.setEnergyConsumptionContainsWarmWater(
                                    getYesNotApplicable(
                                            ConsumptionIncludingHotWater.get(estate)));
                        }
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
                    final BigDecimal demandTotal = DemandTotal.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    final BigDecimal demandElectricity = DemandElectricity.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    final BigDecimal demandHeating = DemandHeating.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                    // For a demand certificate of the older period, only the total demand is used,
                    // even if electricity and heating demand are present.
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
            validationErrors.add("IS24-Pflichtfeld 'NetFloorSpace' nicht angegeben (für Store)!");
        }
        if (realEstate.getStoreType()==null) {
            validationErrors.add("IS24-Pflichtfeld 'StoreType' nicht angegeben (für Store)!");
        }
        if (realEstate.getCommercializationType()==null) {
            validationErrors.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (für Store)!");
        }
        // HasCourtage is checked only when a courtage object exists, so each estate gets at most
        // one courtage-related error.
        if (realEstate.getCourtage()==null) {
            validationErrors.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für Store)!");
        }
        else if (realEstate.getCourtage().getHasCourtage()==null) {
            validationErrors.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für Store)!");
        }
        if (realEstate.getPrice()==null) {
            validationErrors.add("IS24-Pflichtfeld 'Price' nicht angegeben (für Store)!");
        }
    }

    /**
     * Maps an estate onto a trade site listing, with the same approach of collecting errors in
     * validationErrors instead of failing.
     */
    protected void writeEstate(EstateImpl estate, TradeSite realEstate, List<OpenEstateType> costCrossKeys, List<String> validationErrors) {
        // write values
        realEstate.setBuildingPermission(BuildingPermissionAvailable.get(estate));
        // The boolean passed here is false, while the store mapping passes true, so the two
        // listing types may resolve the commercialization type differently.
        realEstate.setCommercializationType(getEstateCommercializationType(estate, false));
        realEstate.setCourtage(getEstateCourtageInfo(estate));
        realEstate.setDemolition(DemolitionRequired.get(estate));
        realEstate.setGfz(FloorAreaIndex.getAsBigDecimal(estate));
        realEstate.setGrz(BaseAreaIndex.getAsBigDecimal(estate));
        realEstate.setMinDivisible(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
        realEstate.setPrice(getEstatePrice(estate, costCrossKeys, true, false));
        realEstate.setRecommendedUseTypes(getEstateSiteRecommendedUseForTradeTypes(estate));
        realEstate.setShortTermConstructible(BuildableInShortTerm.get(estate));
        realEstate.setSiteConstructibleType(getEstateSiteConstructibleType(estate));
        realEstate.setSiteDevelopmentType(getEstateSiteDevelopmentType(estate));
        realEstate.setTenancy(EmphyteusisDuration.getAsLong(estate));
        realEstate.setUtilizationTradeSite(getEstateUtilizationTradeSite(estate, costCrossKeys));
        // The free-text availability takes precedence over the formatted availability date, as in
        // the store mapping.
        realEstate.setFreeFrom(StringUtils.trimToNull(AvailabilityBegin.get(estate, getOpenEstateLanguage())));
        if (StringUtils.isBlank(realEstate.getFreeFrom())) {
            realEstate.setFreeFrom(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
        }

        // get plot area
        BigDecimal plotArea = PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        if (plotArea==null || plotArea.compareTo(BigDecimal.ZERO)<1) {
            plotArea = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        if (plotArea==null || plotArea.compareTo(BigDecimal.ZERO)<1) {
            plotArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        // Unlike the store mapping, a plot area that is not positive is written as zero instead of
        // null. The check below still reports it as missing, because it treats zero the same as
        // null.
        realEstate.setPlotArea(
                plotArea != null && plotArea.compareTo(BigDecimal.ZERO) > 0 ?
                        plotArea : BigDecimal.ZERO);

        // validate required values
        if (realEstate.getPlotArea()==null || realEstate.getPlotArea().compareTo(BigDecimal.ZERO)<1) {
            validationErrors.add("IS24-Pflichtfeld 'PlotArea' nicht angegeben (für TradeSite)!");
        }
        if (realEstate.getUtilizationTradeSite()==null) {
            validationErrors.add("IS24-Pflichtfeld 'UtilizationTradeSite' nicht angegeben (für TradeSite)!");
        }
        if (realEstate.getCommercializationType()==null) {
            validationErrors.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (für TradeSite)!");
        }
        // As for stores, a missing courtage and a missing HasCourtage flag are reported as
        // mutually exclusive errors.
        if (realEstate.getCourtage()==null) {
            validationErrors.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für TradeSite)!");
        }
        else if (realEstate.getCourtage().getHasCourtage()==null) {
            validationErrors.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für TradeSite)!");
        }
        if (realEstate.getPrice()==null) {
            validationErrors.add("IS24-Pflichtfeld 'Price' nicht angegeben (für TradeSite)!");
        }
    }
}
