package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionElectricity;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionHeating;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandElectricity;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandHeating;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Crane;
import com.jallalio.openestate.impl.attribs.features.CraneLiftingCapacity;
import com.jallalio.openestate.impl.attribs.features.ElectricalConnectionValue;
import com.jallalio.openestate.impl.attribs.features.FloorLoading;
import com.jallalio.openestate.impl.attribs.features.FreightElevator;
import com.jallalio.openestate.impl.attribs.features.FreightElevatorCapacity;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.LiftingPlatform;
import com.jallalio.openestate.impl.attribs.features.Ramp;
import com.jallalio.openestate.impl.attribs.features.WarehouseHeight;
import com.jallalio.openestate.impl.attribs.measures.AdministrationArea;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.StorageArea;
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
import org.openestate.is24.restapi.xml.common.GeoHierarchy;
import org.openestate.is24.restapi.xml.common.ObjectFactory;
import org.openestate.is24.restapi.xml.realestates.HouseType;
import org.openestate.is24.restapi.xml.realestates.Industry;

public class Is24RestWriter extends AbstractConverter {

  /**
   * Speichert ein Haus-Angebot in einem angegebenen IS24-HouseType-Objekt
   * und schreibt Meldungen, welche Pflichtfelder nicht angegeben wurden,
   * in eine Liste.
   * @param estate Immobilie
   * @param house IS24-HouseType-Objekt, welches die Immobilie aufnimmt
   * @param openApply Immobilien-Arten der Immobilie
   * @param messages Meldungen über nicht angegebene Pflichtfelder
   */
  protected void writeEstate(
      final EstateImpl estate, final HouseType house,
      final List<OpenEstateType> openApply, final List<String> messages) {

    final ObjectFactory factory = new ObjectFactory();

    // Store house type
    house.setBuildingType(
        getEstateHouseTypeBuildingType(estate, openApply));

    // Store courtage
    house.setCourtage(
        getEstateCourtageInfo(estate));

    // Store price
    house.setPrice(
        getEstatePrice(estate, openApply, false, false));

    // Store total area
    house.setTotalArea(
        TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

    // Store living space
    BigDecimal livingSpace =
        ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    // A null, zero or negative residential area falls back to the total area; compareTo(...) < 1
    // means "not greater than zero".
    if (livingSpace == null || livingSpace.compareTo(BigDecimal.ZERO) < 1) {
      livingSpace = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    }
    // If both areas are missing or not positive, zero is stored so the field is never null, and
    // the mandatory check below still reports it because zero counts as not given.
    if (livingSpace == null || livingSpace.compareTo(BigDecimal.ZERO) < 1) {
      livingSpace = BigDecimal.ZERO;
    }
    house.setLivingSpace(livingSpace);

    // Store count of room
    BigDecimal countRooms = CountRooms.getAsBigDecimal(estate);
    // Missing or non-positive room counts are stored as zero rather than null; the room count is
    // not part of the mandatory checks.
    if (countRooms == null || countRooms.compareTo(BigDecimal.ZERO) < 1) {
      countRooms = BigDecimal.ZERO;
    }
    house.setNumberOfRooms(countRooms);

    // Check mandatory value
    if (house.getLivingSpace() == null
        || house.getLivingSpace().compareTo(BigDecimal.ZERO) < 1) {
      messages.add("IS24-Pflichtfeld 'LivingSpace' nicht angegeben (für HouseType)!");
    }
    // A present courtage object still fails the check when its HasCourtage flag is null.
    if (house.getCourtage() == null) {
      messages.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für HouseType)!");
    } else if (house.getCourtage().getHasCourtage() == null) {
      messages.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für HouseType)!");
    }
    if (house.getPrice() == null) {
      messages.add("IS24-Pflichtfeld 'Price' nicht angegeben (für HouseType)!");
    }

    // The continent is always set to Europe, whatever the country.
    final GeoHierarchy hierarchy = factory.createGeoHierarchy();
    hierarchy.setCountry(factory.createCountry());
    // Country name and geo code are set only for "DE" (case-insensitive); for other countries the
    // country object stays empty.
    if ("DE".equalsIgnoreCase(estate.getAddress().getCountry())) {
      hierarchy.getCountry()
          .setName("Germany");
      hierarchy.getCountry()
          .setGeoCodeId(276L);
    }
    hierarchy.setContinent(factory.createContinent());
    hierarchy.getContinent().setName("Europe");
    hierarchy.getContinent().setGeoCodeId(1L);
    hierarchy.setRegion(factory.createRegion());
    hierarchy.getRegion()
        .setName(StringUtils.trimToNull(estate.getAddress().getRegion()));
    // An empty or blank region falls back to the city, so for an address without a region the city
    // appears both as region and as city.
    if (StringUtils.isBlank(hierarchy.getRegion().getName())) {
      hierarchy.getRegion()
          .setName(StringUtils.trimToNull(estate.getAddress().getCity()));
    }
    hierarchy.setCity(factory.createCity());
    hierarchy.getCity()
        .setName(StringUtils.trimToNull(estate.getAddress().getCity()));

    hierarchy.setQuarter(factory.createQuarter());
    hierarchy.getQuarter()
        .setName(StringUtils.trimToNull(estate.getAddress().getDistrict()));

    house.setAddress(factory.createWgs84Address());
    house.getAddress().setGeoHierarchy(hierarchy);

  }

  /**
   * Speichert ein Gewerbe-Angebot in einem angegebenen IS24-Industry-Objekt
   * und schreibt Meldungen, welche Pflichtfelder nicht angegeben wurden,
   * in eine Liste.
   * @param estate Immobilie
   * @param industry IS24-Industry-Objekt, welches die Immobilie aufnimmt
   * @param openApply Immobilien-Arten der Immobilie
   * @param messages Meldungen über nicht angegebene Pflichtfelder
   */
  protected void writeEstate(
      final EstateImpl estate, final Industry industry,
      final List<OpenEstateType> openApply, final List<String> messages) {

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

    Long connectedLoad = ElectricalConnectionValue.getAsLong(estate);
    industry.setConnectedLoad(connectedLoad);

    // Store age of building
    Long constructionYear = BuildYear.getAsLong(estate);
    industry.setConstructionYear(constructionYear);
    // The unknown flag is TRUE only when no build year is given; otherwise it is left null rather
    // than set to FALSE.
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
        getEstateIndustryType(estate, openApply));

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
    String txt = CountFloors.getAsString(estate, getOpenEstateLanguage());
    // The number of floors is passed on as text in the OpenEstate language, not as a number.
    industry.setNumberOfFloors(txt);

    // Store count of parking-spaces
    industry.setNumberOfParkingSpaces(
        CountParkingSpaces.getAsLong(estate));

    // Store plot area
    industry.setPlotArea(PlotArea.getAsBigDecimal(estate,
        AreaValue.Unit.SQM));

    // Store price information
    industry.setPrice(
        getEstatePrice(estate, openApply, true, true));

    // Store ramp
    industry.setRamp(
        getYesNotApplicable(Ramp.get(estate)));

    // Store deposit
    String openDeposit =
        StringUtils.trimToNull(Deposit.get(estate, getOpenEstateLanguage()));
    // The free-text deposit takes precedence; the deposit amount is used only when the text is
    // missing or blank.
    if (openDeposit == null) {
      openDeposit = StringUtils.trimToNull(
          DepositAmount.getAsString(estate, getOpenEstateLanguage()));
    }
    industry.setDeposit(openDeposit);

    // Store walking time to public transport
    Long openDistance =
        Is24Utils.getFusswegZeit(DistanceToBusStation.get(estate));
    // The bus station time is preferred; a missing or non-positive value falls back to the next
    // train station, and a result that is still not positive is stored as null.
    if (openDistance == null || openDistance < 1L) {
      openDistance =
          Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estate));
    }
    industry.setDistanceToPT(openDistance != null
        && openDistance > 0L ? openDistance : null);

    // Store begin of availability
    industry.setFreeFrom(
        StringUtils.trimToNull(
            AvailabilityBegin.get(estate, getOpenEstateLanguage())));
    // The free-text availability begin takes precedence over the formatted availability date.
    if (StringUtils.isBlank(industry.getFreeFrom())) {
      industry.setFreeFrom(
          StringUtils.trimToNull(
              AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
    }

    // Store net floor-space
    BigDecimal netFloorSpace =
        StorageArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    // Net floor space tries storage, commercial, usable, administration and finally total area,
    // taking the first positive value; for example a storage area of 0 with a commercial area of
    // 250 stores 250.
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

    // A last non-positive value is stored as null, so the field is either positive or absent.
    if (netFloorSpace != null
        && netFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
      netFloorSpace = null;
    }

    industry.setNetFloorSpace(netFloorSpace);

    // Store total floor-space
    BigDecimal totalFloorSpace =
        TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    // Total floor space falls back to the net floor space already stored, so this step must stay
    // after the net floor space is set.
    if (totalFloorSpace == null || totalFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
      totalFloorSpace = industry.getNetFloorSpace();
    }
    if (totalFloorSpace != null
        && totalFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
      totalFloorSpace = null;
    }
    industry.setTotalFloorSpace(totalFloorSpace);

    // Store parking-space price
    if (CommercializationType.BUY
        .equals(industry.getCommercializationType())) {
      industry.setParkingSpacePrice(
          CarParkingSpacePrice.getAsBigDecimal(estate));
    } else {
      industry.setParkingSpacePrice(
          CarParkingSpaceRent.getAsBigDecimal(estate));
    }

    // Add energy certificate
    if (industry.getAddress().getInternationalCountryRegion() == null) {
      final Boolean energyCertificateAvailable =
          getEstateEnergyCertificateAvailable(estate);
      industry.setEnergyCertificate(factory.createEnergyPerformanceCertificate());
      // A null or false availability is both treated as not yet available, so the rating type,
      // date and values are written only for an explicit TRUE.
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
        final BuildingEnergyRatingType buildingEnergeRatingType =
            getEstateEnergyCertificateType(estate);
        industry.setBuildingEnergyRatingType(buildingEnergeRatingType);

        // Set energy certificate creation date
        final EnergyCertificateCreationDate energyCertificateCreationDate =
            getEstateEnergyCertificateDate(estate);
        industry.getEnergyCertificate()
            .setEnergyCertificateCreationDate(
                energyCertificateCreationDate);

        // Only consumption-based and demand-based certificates carry figures; for any other rating
        // type the certificate keeps just its availability and creation date, and no validity
        // message is written.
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
          // Certificates before and from 01.05.2014 fill different fields, so the same consumption
          // values go to different setters per branch; a creation date that matches neither branch
          // writes no values and no message.
          if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014
              .equals(energyCertificateCreationDate)) {
            // The certificate counts as valid if either the electricity and heating pair or the
            // total is present; both may be written, and only when neither is present is a message
            // added.
            boolean isValid = false;
            // Electricity and heating are written only as a pair, so a single one of them alone is
            // dropped and does not make the certificate valid.
            if (consumptionElectricity != null
                && consumptionHeating != null) {
              isValid = true;
              industry.getEnergyCertificate()
                  .setElectricityConsumption(consumptionElectricity);
              industry.getEnergyCertificate()
                  .setHeatingConsumption(consumptionHeating);
            }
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
            // From 01.05.2014 the efficiency class is set only together with a total value, so a
            // class without a total is never written.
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
          if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014
              .equals(energyCertificateCreationDate)) {
            // Before 01.05.2014 only the total demand is used; electricity and heating demand are
            // read but ignored in this branch.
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
            // From 01.05.2014 the rules match the consumption branch: an electricity and heating
            // pair or a total makes the certificate valid, and the class is set only with the
            // total.
            boolean isValid = false;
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
      messages.add("IS24-Pflichtfeld 'NetFloorSpace' nicht angegeben (für Industry)!");
    }
    if (industry.getTotalFloorSpace() == null
        || industry.getTotalFloorSpace().compareTo(BigDecimal.ZERO) < 1) {
      messages.add("IS24-Pflichtfeld 'TotalFloorSpace' nicht angegeben (für Industry)!");
    }
    if (industry.getIndustryType() == null) {
      messages.add("IS24-Pflichtfeld 'IndustryType' nicht angegeben (für Industry)!");
    }
    if (industry.getCommercializationType() == null) {
      messages.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (für Industry)!");
    }
    // As for houses, a courtage object without a HasCourtage flag is reported separately from a
    // missing courtage.
    if (industry.getCourtage() == null) {
      messages.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für Industry)!");
    } else if (industry.getCourtage().getHasCourtage() == null) {
      messages.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für Industry)!");
    }
    if (industry.getPrice() == null) {
      messages.add("IS24-Pflichtfeld 'Price' nicht angegeben (für Industry)!");
    }
  }

}
