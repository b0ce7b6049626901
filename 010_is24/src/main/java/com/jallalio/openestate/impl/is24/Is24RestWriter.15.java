package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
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
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.measures.AdministrationArea;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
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

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.CommercializationType;
import org.openestate.is24.restapi.xml.common.EnergyCertificateAvailability;
import org.openestate.is24.restapi.xml.common.EnergyCertificateCreationDate;
import org.openestate.is24.restapi.xml.common.ObjectFactory;
import org.openestate.is24.restapi.xml.realestates.SpecialPurpose;

  public class Is24RestWriter extends AbstractConverter {

	/**
   * Writes the <code>estate</code> details to a <code>specialPurpose</code> element.
   */
  protected void writeEstate( final EstateImpl estate, final SpecialPurpose specialPurpose,
          final List<OpenEstateType> reExportTypes, final List<String> notices ) {
    final ObjectFactory objectFactory = new ObjectFactory();

    // estate attributes
    specialPurpose.setAdditionalArea( RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM) );
    specialPurpose.setAdditionalCosts( getEstateAdditionalCosts(estate) );
    specialPurpose.setBasement( getYesNotApplicable(Basement.get(estate)) );
    specialPurpose.setCommercializationType( getEstateCommercializationType(estate, true) );
    specialPurpose.setCondition( getEstateCondition(estate) );
    specialPurpose.setConstructionYear( BuildYear.getAsLong(estate) );
    // The unknown flag is set only when no construction year was found; otherwise it is null
    // rather than false.
    specialPurpose.setConstructionYearUnknown( specialPurpose.getConstructionYear() == null ? Boolean.TRUE : null );
    specialPurpose.setCourtage( getEstateCourtageInfo(estate) );
    specialPurpose.setDistanceToAirport( Is24Utils.getFahrtwegZeit(DistanceToAirport.get(estate)) );
    specialPurpose.setDistanceToFM( Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(estate)) );
    specialPurpose.setDistanceToMRS( Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(estate)) );
    specialPurpose.setEnergySourcesEnev2014( getEstateFiringTypes(estate) );
    specialPurpose.setFlooringType( getEstateFlooringType(estate) );
    specialPurpose.setHeatingTypeEnev2014( getEstateHeatingType(estate) );
    specialPurpose.setInteriorQuality( getEstateInteriorQuality(estate) );
    specialPurpose.setLastRefurbishment( RefurbishmentYear.getAsLong(estate) );
    specialPurpose.setLift( getYesNotApplicable(Lift.get(estate)) );
    specialPurpose.setListed( getYesNotApplicable(MonumentalProtection.get(estate)) );
    specialPurpose.setMinDivisible( DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM) );
    specialPurpose.setNumberOfFloors( CountFloors.getAsString(estate, this.getOpenEstateLanguage()) );
    specialPurpose.setNumberOfParkingSpaces( CountParkingSpaces.getAsLong(estate) );
    specialPurpose.setPlotArea( PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM) );
    specialPurpose.setPrice( getEstatePrice(estate, reExportTypes, true, true) );
    specialPurpose.setSpecialPurposePropertyType( getEstateSpecialPurposeType(estate, reExportTypes) );

    // A textual deposit takes precedence; the numeric deposit amount is only used when the text is
    // blank after trimming.
    String deposit = StringUtils.trimToNull( Deposit.get(estate, this.getOpenEstateLanguage()) );
    if (deposit == null) deposit = StringUtils.trimToNull( DepositAmount.getAsString(estate, this.getOpenEstateLanguage()) );
    specialPurpose.setDeposit(deposit);

    Long distanceToPublicTransport = Is24Utils.getFusswegZeit(DistanceToBusStation.get(estate));
    // A bus stop walking time of zero or less counts as missing, and the train station walking
    // time is tried instead. Only a positive result is written; otherwise the field stays null.
    if (distanceToPublicTransport == null || distanceToPublicTransport < 1)
      distanceToPublicTransport = Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estate));
    specialPurpose.setDistanceToPT( distanceToPublicTransport != null && distanceToPublicTransport > 0 ? distanceToPublicTransport : null );

    // A textual availability start takes precedence over the formatted availability date. Both are
    // trimmed to null, so whitespace-only values count as absent.
    specialPurpose.setFreeFrom( StringUtils.trimToNull(AvailabilityBegin.get(estate, this.getOpenEstateLanguage())) );
    if (StringUtils.isBlank(specialPurpose.getFreeFrom()))
      specialPurpose.setFreeFrom( StringUtils.trimToNull(AvailabilityBeginDate.getAsString(estate, this.getOpenEstateLanguage())) );

    // determine net and total floor space values
    BigDecimal netFloorSpaceArea = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    // compareTo(...) < 1 means "not greater than zero", so a zero or negative usable area is
    // treated like an absent one and the next source is tried. The order is usable, commercial,
    // administration, then total area.
    if (netFloorSpaceArea == null || netFloorSpaceArea.compareTo(BigDecimal.ZERO) < 1)
      netFloorSpaceArea = CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    if (netFloorSpaceArea == null || netFloorSpaceArea.compareTo(BigDecimal.ZERO) < 1)
      netFloorSpaceArea = AdministrationArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    if (netFloorSpaceArea == null || netFloorSpaceArea.compareTo(BigDecimal.ZERO) < 1)
      netFloorSpaceArea = TotalArea.getAsBigDecimal( estate, AreaValue.Unit.SQM );
    // Net floor space is never left null: if no positive area was found it is set to zero, so the
    // later mandatory-field check at the end still reports it as missing.
    specialPurpose.setNetFloorSpace( netFloorSpaceArea != null && netFloorSpaceArea.compareTo(BigDecimal.ZERO) > 0 ? netFloorSpaceArea : BigDecimal.ZERO );

    // Total floor space prefers the real total area. It only falls back to the net value chosen
    // above, which itself may already come from the total area or be zero.
    BigDecimal totalFloorSpaceArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
    if (totalFloorSpaceArea == null || totalFloorSpaceArea.compareTo(BigDecimal.ZERO) < 1)
      totalFloorSpaceArea = specialPurpose.getNetFloorSpace(); // fall back to netFloorSpace
    // Unlike net floor space, a non-positive total is written as null instead of zero.
    specialPurpose.setTotalFloorSpace( totalFloorSpaceArea != null && totalFloorSpaceArea.compareTo(BigDecimal.ZERO) > 0 ? totalFloorSpaceArea : null );

    // determine price for garage/parking space
    if (CommercializationType.BUY.equals(specialPurpose.getCommercializationType())) {
      specialPurpose.setParkingSpacePrice( CarParkingSpacePrice.getAsBigDecimal(estate) );
    } else {
      specialPurpose.setParkingSpacePrice( CarParkingSpaceRent.getAsBigDecimal(estate) );
    }

    // write energy certificate only if no international country region is set
    if (specialPurpose.getAddress().getInternationalCountryRegion() == null) {
      Boolean energyCertificateAvailable = getEstateEnergyCertificateAvailable(estate);

      specialPurpose.setEnergyCertificate( objectFactory.createEnergyPerformanceCertificate() );

      // A null or false availability is reported as "not available yet", and no certificate values
      // are written at all.
      if (!Boolean.TRUE.equals(energyCertificateAvailable)) {
        specialPurpose.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.NOT_AVAILABLE_YET);
      }
      else {
          specialPurpose.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.AVAILABLE);

          // A certificate type other than consumption or required leaves only the availability,
          // type and creation date set. The same applies to a creation date other than the two
          // handled periods.
          BuildingEnergyRatingType energyCertificateType = getEstateEnergyCertificateType(estate);
          specialPurpose.setBuildingEnergyRatingType(energyCertificateType);

          EnergyCertificateCreationDate creationDate = getEstateEnergyCertificateDate(estate);
          specialPurpose.getEnergyCertificate().setEnergyCertificateCreationDate(creationDate);

          if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(energyCertificateType)) {
              BigDecimal consumptionTotal = ConsumptionTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
              BigDecimal consumptionElectricity = ConsumptionElectricity.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
              BigDecimal consumptionHeating = ConsumptionHeating.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

              // For consumption certificates, electricity and heating are only written as a pair,
              // and the total alone is enough. If neither is present, a notice is recorded instead
              // of failing.
              if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(creationDate)) {
                  boolean energyCertificateAdded = false;
                  if (consumptionElectricity != null && consumptionHeating != null) {
                      energyCertificateAdded = true;
                      specialPurpose.getEnergyCertificate().setElectricityConsumption(consumptionElectricity);
                      specialPurpose.getEnergyCertificate().setHeatingConsumption(consumptionHeating);
                  }

                  if (consumptionTotal != null) {
                      energyCertificateAdded = true;
                      specialPurpose.setThermalCharacteristic(consumptionTotal);
                      // Whether hot water is included is only written alongside a total
                      // consumption value from before the cutoff date.
                      specialPurpose.setEnergyConsumptionContainsWarmWater(getYesNotApplicable(ConsumptionIncludingHotWater.get(estate)));
                  }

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
              BigDecimal demandTotal = DemandTotal.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
              BigDecimal demandElectricity = DemandElectricity.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
              BigDecimal demandHeating = DemandHeating.getAsBigDecimal(estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

              // Before the cutoff date, only the total demand is written for demand certificates;
              // separate electricity and heating demand values are ignored.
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
                  // From the cutoff date on, the electricity and heating demand pair and the total
                  // are independent. Either one alone avoids the notice.
                  boolean energyCertificateAdded = false;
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

    // These checks run after all fields are filled and only collect notices; the element is still
    // fully written even when mandatory fields are missing. Because net floor space defaults to
    // zero, the "< 1" test catches that case.
    if (specialPurpose.getNetFloorSpace() == null || specialPurpose.getNetFloorSpace().compareTo(BigDecimal.ZERO) < 1)
      notices.add("IS24-Pflichtfeld 'NetFloorSpace' nicht angegeben (für SpecialPurpose)!");

    if (specialPurpose.getTotalFloorSpace() == null || specialPurpose.getTotalFloorSpace().compareTo(BigDecimal.ZERO) < 1)
      notices.add("IS24-Pflichtfeld 'TotalFloorSpace' nicht angegeben (für SpecialPurpose)!");

    if (specialPurpose.getSpecialPurposePropertyType() == null)
      notices.add("IS24-Pflichtfeld 'SpecialPurposePropertyType' nicht angegeben (für SpecialPurpose)!");

    if (specialPurpose.getCommercializationType() == null)
      notices.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (für SpecialPurpose)!");

    // A courtage object without its has-courtage flag is reported separately from a missing
    // courtage object.
    if (specialPurpose.getCourtage() == null)
      notices.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für SpecialPurpose)!");
    else if (specialPurpose.getCourtage().getHasCourtage() == null)
      notices.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für SpecialPurpose)!");

    if (specialPurpose.getPrice() == null)
      notices.add("IS24-Pflichtfeld 'Price' nicht angegeben (für SpecialPurpose)!");
  }

}
