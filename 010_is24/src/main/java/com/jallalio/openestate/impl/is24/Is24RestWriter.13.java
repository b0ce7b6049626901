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
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.CanteenCafeteria;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Kitchen;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.measures.AdministrationArea;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.OfficeArea;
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
import org.openestate.is24.restapi.xml.realestates.Office;
import org.openestate.is24.restapi.xml.realestates.SeniorCare;

/**
 * Writes the XML API file for immobilescout24.de (IS24).
 */
public class Is24RestWriter extends AbstractConverter {

	/**
	 * Copies an estate onto an IS24 Office listing and adds a German warning to commonLogs for
	 * each mandatory field left unset. The energy certificate is written only when the address has
	 * no international country region, and only then are its validity warnings added.
	 */
	protected void writeEstate(
			EstateImpl estate,
            Office emoEstate,
            List<OpenEstateType> openEstateTypes,
        	List<String> commonLogs
    ) {
		final ObjectFactory factory = new ObjectFactory();

		// area of all remaining areas (in m²)
		emoEstate.setAdditionalArea(RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));

		// ancillary costs
		emoEstate.setAdditionalCosts(getEstateAdditionalCosts(estate));
		
		// air conditioning
		emoEstate.setAirConditioning(getEstateAirConditioningType(estate));

		// has basement
		emoEstate.setCellar(getYesNotApplicable(Basement.get(estate)));
		
		// commercialization type (buy or lease)
		emoEstate.setCommercializationType(getEstateCommercializationType(estate, true));

		// condition
		emoEstate.setCondition(getEstateCondition(estate));

		// construction year
		emoEstate.setConstructionYear(BuildYear.getAsLong(estate));
		// The unknown flag is derived from the field just set. It is TRUE only when BuildYear gave
		// no value; otherwise it is left null rather than FALSE.
		emoEstate.setConstructionYearUnknown((emoEstate.getConstructionYear() == null ? Boolean.TRUE : null));

		// courtage information
		emoEstate.setCourtage(getEstateCourtageInfo(estate));

		// drive duration to airport
		emoEstate.setDistanceToAirport(Is24Utils.getFahrtwegZeit(
				DistanceToAirport.get(estate)));

		// drive duration to motorway
		emoEstate.setDistanceToFM(Is24Utils.getFahrtwegZeit(
				DistanceToMotorway.get(estate)));
		
		// drive duration to main line station
		emoEstate.setDistanceToMRS(Is24Utils.getFahrtwegZeit(
				DistanceToMainLineStation.get(estate)));

		// main source of energy according EnEV 2014
		emoEstate.setEnergySourcesEnev2014(getEstateFiringTypes(estate));
		
		// flooring type
		emoEstate.setFlooringType(getEstateFlooringType(estate));

        // is barrier free
        emoEstate.setHandicappedAccessible(getYesNotApplicable(BarrierFree.get(estate)));
		
		// has catering facility
		emoEstate.setHasCanteen(getYesNotApplicable(CanteenCafeteria.get(estate)));
		
		// main heating source according EnEV 2014
        emoEstate.setHeatingTypeEnev2014(getEstateHeatingType(estate));

		// interior quality
        emoEstate.setInteriorQuality(getEstateInteriorQuality(estate));
		
		// has fitted kitchen
		emoEstate.setKitchenComplete(getYesNotApplicable(!Kitchen.getAsList(estate).isEmpty()));
		
		// IT infrastructure type (building cabling grading systems)
		emoEstate.setLanCables(getEstateItInfrastructureType(estate));
		
		// year of last refurbishment
		emoEstate.setLastRefurbishment(RefurbishmentYear.getAsLong(estate));

		// has lift
		emoEstate.setLift(getYesNotApplicable(Lift.get(estate)));

		// is listed property
		emoEstate.setListed(getYesNotApplicable(MonumentalProtection.get(estate)));
		
		// min. divisible surface (in m²)
		emoEstate.setMinDivisible(DivisibleFromArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

		// number of floors
		emoEstate.setNumberOfFloors(CountFloors.getAsString(estate, getOpenEstateLanguage()));
		
		// number of parking spaces
		emoEstate.setNumberOfParkingSpaces(CountParkingSpaces.getAsLong(estate));

		// office type
		emoEstate.setOfficeType(getEstateOfficeType(estate, openEstateTypes));

		// sales and/or rental price information
		emoEstate.setPrice(getEstatePrice(estate, openEstateTypes, true, true));
		
		// total floor space (in m²)
        emoEstate.setTotalFloorSpace(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

        // amount of deposit
        String emoDeposit = StringUtils.trimToNull(
        		Deposit.get(estate, getOpenEstateLanguage()));
        // The free-text Deposit takes priority and DepositAmount is only a fallback. trimToNull
        // makes a blank text count as absent, so it falls through to the amount.
        if (emoDeposit == null) emoDeposit = StringUtils.trimToNull(
        		DepositAmount.getAsString(estate, getOpenEstateLanguage()));
        emoEstate.setDeposit(emoDeposit);

        // min distance between object and related bus/train station [in Gehminuten]
        Long emoDistanceToPT = Is24Utils.getFusswegZeit(
                DistanceToBusStation.get(estate));
        // The bus stop is tried first. The train station replaces it when the bus value is missing
        // or below one minute. The final check drops zero or negative results, so a value is never
        // written as 0.
        if (emoDistanceToPT == null || emoDistanceToPT < 1) emoDistanceToPT = Is24Utils.getFusswegZeit(
                DistanceToNextTrainStation.get(estate));
        if (emoDistanceToPT == null || emoDistanceToPT <= 0) emoDistanceToPT = null;
        emoEstate.setDistanceToPT(emoDistanceToPT);

        // availability of the estate
        emoEstate.setFreeFrom(StringUtils.trimToNull(
                AvailabilityBegin.get(estate, getOpenEstateLanguage())));
        // Same text-first rule as the deposit: the formatted AvailabilityBeginDate is used only
        // when the free-text AvailabilityBegin is blank.
        if (StringUtils.isBlank(emoEstate.getFreeFrom())) {
            emoEstate.setFreeFrom(StringUtils.trimToNull(
                    AvailabilityBeginDate.getAsString(estate, getOpenEstateLanguage())));
        }

        // use the first positive area measurement as IS24 'netFloorSpace'
        // the following areas will be checked: OfficeArea, CommercialArea, UsableArea, AdministrationArea and TotalArea
        BigDecimal emoNetFloorSpace = OfficeArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        // compareTo(ZERO) < 1 means "zero or negative", so a stored 0 m² is passed over just like
        // a missing value. With OfficeArea 0 and CommercialArea 120, the result is 120. Changing
        // the order of these checks changes which area IS24 shows.
        if (emoNetFloorSpace == null || emoNetFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
            emoNetFloorSpace = CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        if (emoNetFloorSpace == null || emoNetFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
            emoNetFloorSpace = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        if (emoNetFloorSpace == null || emoNetFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
            emoNetFloorSpace = AdministrationArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }
        if (emoNetFloorSpace == null || emoNetFloorSpace.compareTo(BigDecimal.ZERO) < 1) {
            emoNetFloorSpace = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
        }

        // net floor space
        if (emoNetFloorSpace != null && emoNetFloorSpace.compareTo(BigDecimal.ZERO) > 0) {
            emoEstate.setNetFloorSpace(emoNetFloorSpace);
        } else {
            emoEstate.setNetFloorSpace(null);
        }

        // set parking space information according commercialization type
        if (CommercializationType.BUY.equals(emoEstate.getCommercializationType())) {
            emoEstate.setParkingSpacePrice(CarParkingSpacePrice.getAsBigDecimal(estate));
        } else {
            emoEstate.setParkingSpacePrice(CarParkingSpaceRent.getAsBigDecimal(estate));
        }

		// energy certificate is not supported for foreign countries
        if (emoEstate.getAddress().getInternationalCountryRegion() == null) {

			// check if an energy certificate is available
            final Boolean certAvailable = getEstateEnergyCertificateAvailable(estate);

            // energy certificate information (EnEv)
            emoEstate.setEnergyCertificate(factory.createEnergyPerformanceCertificate());

            // A null availability is treated the same as false, so the certificate is marked
            // NOT_AVAILABLE_YET and no values are written.
            if (!Boolean.TRUE.equals(certAvailable)) {
            	
                // no energy certificate is available
                emoEstate.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            	
            } else {

            	emoEstate.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.AVAILABLE);

            	// certificate type: consumption or demand certificate
	            final BuildingEnergyRatingType certType = getEstateEnergyCertificateType(estate);
	            // The rating type is set on the listing itself, not on the certificate object. If
	            // it is neither consumption nor demand, only the availability and creation date
	            // are written.
	            emoEstate.setBuildingEnergyRatingType(certType);
	
	            // certificate creation date
	            final EnergyCertificateCreationDate certCreationDate =
	            		getEstateEnergyCertificateDate(estate);
				emoEstate.getEnergyCertificate().setEnergyCertificateCreationDate(certCreationDate);
				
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

	            	// Before the 2014 rules, consumption values go into the older electricity and
	            	// heating fields. Both must be present, or neither is written. Either that
	            	// pair or the total is enough for the certificate to count as valid.
	            	if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certCreationDate)) {
	            		// energy consumption certificate before EnEv 2014
	            		boolean validCert = false;

	            		// set electricity and heating energy consumption
	            		if (energyConsumptionElectricity != null && energyConsumptionHeating != null) {
	                		validCert = true;
	                		emoEstate.getEnergyCertificate().setElectricityConsumption(energyConsumptionElectricity);
	                		emoEstate.getEnergyCertificate().setHeatingConsumption(energyConsumptionHeating);
		            	}
	                	
	            		// The total sets the listing's thermal characteristic. The warm-water flag
	            		// is written only together with a total.
	            		if (energyConsumptionTotal != null) {
	                		validCert = true;
		                	
		                	// set thermal characteristic
		                	emoEstate.setThermalCharacteristic(energyConsumptionTotal);
		                	
		                	// set flag if 'energyConsumptionContainsWarmWater'
		                	emoEstate.setEnergyConsumptionContainsWarmWater(getYesNotApplicable(
		            				ConsumptionIncludingHotWater.get(estate)));
		            	}
	            		
	            		if (!validCert) {
	                		commonLogs.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig (für Office)!");
	                	}
	            		
	            	} else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certCreationDate)) {
	            		// energy consumption certificate from EnEv 2014 on
	            		boolean validCert = false;

	            		// set electricity and heating energy consumption
	            		if (energyConsumptionElectricity != null && energyConsumptionHeating != null) {
		                	validCert = true;
	                		emoEstate.getEnergyCertificate().setEnergyConsumptionElectricity(energyConsumptionElectricity);
	                		emoEstate.getEnergyCertificate().setEnergyConsumptionHeating(energyConsumptionHeating);
		            	}

		            	// set energy efficiency class and thermal characteristic
	                	if (energyConsumptionTotal != null) {
	                		validCert = true;
		                	
		                	// set energy efficiency class
		                    emoEstate.getEnergyCertificate().setEnergyEfficiencyClass(
		                    		getEstateEnergyCertificateClass(estate));

		                	// set thermal characteristic
		                	emoEstate.setThermalCharacteristic(energyConsumptionTotal);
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

	            	// An old demand certificate needs only the total. The electricity and heating
	            	// demand values read above are not used in this branch.
	            	if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certCreationDate)) {
	            		// energy demand certificate before EnEv 2014
	            		boolean validCert = false;

	            		if (energyDemandTotal != null) {
	                		validCert = true;
		                	
		                	// set thermal characteristic
		                	emoEstate.setThermalCharacteristic(energyDemandTotal);
		            	}
	            		
	            		if (!validCert) {
	                		commonLogs.add("Energie-Bedarfsausweis (vor 01.05.2014) ist ungültig (für Office)!");
	                	}
	            		
	            	} else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certCreationDate)) {
	            		// energy demand certificate from EnEv 2014 on
	            		boolean validCert = false;

	            		// set electricity and heating energy demand
	            		if (energyDemandElectricity != null && energyDemandHeating != null) {
		                	validCert = true;
	                		emoEstate.getEnergyCertificate().setThermalCharacteristicElectricity(energyDemandElectricity);
	                		emoEstate.getEnergyCertificate().setThermalCharacteristicHeating(energyDemandHeating);
		            	}

		            	// set energy efficiency class and thermal characteristic
	                	if (energyDemandTotal != null) {
	                		validCert = true;
		                	
		                	// set energy efficiency class
		                    emoEstate.getEnergyCertificate().setEnergyEfficiencyClass(
		                    		getEstateEnergyCertificateClass(estate));

		                	// set thermal characteristic
		                	emoEstate.setThermalCharacteristic(energyDemandTotal);
		            	}
	                	
	                	if (!validCert) {
	                		commonLogs.add("Energie-Bedarfsausweis (ab 01.05.2014) ist ungültig (für Office)!");
	                	}
	            	}
	            }
	        }
        }
        
        // Uses the same "zero or negative" test as the fallback chain, so a listing written as
        // null above always triggers this warning.
        if (emoEstate.getNetFloorSpace() == null || emoEstate.getNetFloorSpace().compareTo(BigDecimal.ZERO) < 1) {
            commonLogs.add("IS24-Pflichtfeld 'NetFloorSpace' nicht angegeben (für Office)!");
        }
        
        if (emoEstate.getOfficeType() == null) {
            commonLogs.add("IS24-Pflichtfeld 'OfficeType' nicht angegeben (für Office)!");
        }
        
        if (emoEstate.getCommercializationType() == null) {
            commonLogs.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (für Office)!");
        }
        
        // Courtage is checked at two levels: a missing object, and an object whose hasCourtage
        // flag is null. Each case gives its own warning.
        if (emoEstate.getCourtage() == null) {
            commonLogs.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für Office)!");
        } else if (emoEstate.getCourtage().getHasCourtage() == null) {
            commonLogs.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für Office)!");
        }
        
        if (emoEstate.getPrice() == null) {
            commonLogs.add("IS24-Pflichtfeld 'Price' nicht angegeben (für Office)!");
        }
        
	}

	/**
	 * SeniorCare listings are never filled in. This only adds a warning, so the object keeps
	 * whatever values it already had.
	 */
	protected void writeEstate(
			EstateImpl estate,
			SeniorCare emoEstate,
			List<OpenEstateType> openEstateTypes,
			List<String> commonLogs
	) {
        commonLogs.add("Altenpflege wird derzeit nicht unterstützt!");
	}
	
}
