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
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.measures.BaseAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.FloorAreaIndex;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.RentableArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.PurchasePriceOnAnnualRentalIncome;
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
import org.openestate.is24.restapi.xml.common.EnergyCertificateAvailability;
import org.openestate.is24.restapi.xml.common.EnergyCertificateCreationDate;
import org.openestate.is24.restapi.xml.common.ObjectFactory;
import org.openestate.is24.restapi.xml.realestates.Investment;
import org.openestate.is24.restapi.xml.realestates.LivingBuySite;
import org.openestate.is24.restapi.xml.realestates.LivingRentSite;

public class Is24RestWriter extends AbstractConverter
{
	/**
	 * Fills an IS24 investment from the estate. Values the estate does not provide stay null.
	 * Messages for missing required fields are added to missingAttribs, which must be a mutable
	 * list.
	 */
	protected void writeEstate(final EstateImpl estate, final Investment restInvestment,
		final List<OpenEstateType> estateTypes, final List<String> missingAttribs)
	{
		ObjectFactory restObjectFactory = new ObjectFactory();

		restInvestment.setAdditionalArea(RemainingAreas.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		restInvestment.setAdditionalCosts(getEstateAdditionalCosts(estate));
		restInvestment.setCondition(getEstateCondition(estate));
		restInvestment.setConstructionYear(BuildYear.getAsLong(estate));
		// The unknown flag is TRUE only when no year is present. Otherwise it is null rather than
		// FALSE, so it is left out of the output.
		restInvestment.setConstructionYearUnknown(
			(restInvestment.getConstructionYear()==null?Boolean.TRUE:null) );
		restInvestment.setCourtage(getEstateCourtageInfo(estate));
		restInvestment.setDistanceToAirport(Is24Utils.getFahrtwegZeit(
			DistanceToAirport.get(estate) ));
		restInvestment.setDistanceToFM(Is24Utils.getFahrtwegZeit(
			DistanceToMotorway.get(estate) ));
		restInvestment.setDistanceToMRS(Is24Utils.getFahrtwegZeit(
			DistanceToMainLineStation.get(estate) ));
		restInvestment.setEnergySourcesEnev2014(getEstateFiringTypes(estate));
		restInvestment.setHeatingTypeEnev2014(getEstateHeatingType(estate));
		restInvestment.setIndustrialArea(CommercialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		restInvestment.setInteriorQuality(getEstateInteriorQuality(estate));
		restInvestment.setInvestmentType(getEstateInvestmentType(estate, estateTypes));
		restInvestment.setLastRefurbishment(RefurbishmentYear.getAsLong(estate));
		restInvestment.setLift(getYesNotApplicable(Lift.get(estate)));
		restInvestment.setListed(getYesNotApplicable(MonumentalProtection.get(estate)));
		restInvestment.setLivingSpace(ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		restInvestment.setNumberOfFloors(CountFloors.getAsString(estate, this.getOpenEstateLanguage()));
		restInvestment.setNumberOfParkingSpaces(CountParkingSpaces.getAsLong(estate));
		restInvestment.setParkingSpacePrice(CarParkingSpacePrice.getAsBigDecimal(estate));
		restInvestment.setPlotArea(PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));
		restInvestment.setPrice(getEstatePurchasePrice(estate));
		restInvestment.setPriceMultiplier(PurchasePriceOnAnnualRentalIncome.getAsBigDecimal(estate));
		restInvestment.setPricePerSQM(getEstatePurchasePricePerSqm(estate));
		restInvestment.setRentalIncomeActual(getEstateRentalIncomeActual(estate));
		restInvestment.setRentalIncomeTarget(getEstateRentalIncomeDebit(estate));
		restInvestment.setTotalFloorSpace(TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM));

		// Distance to public transport prefers the bus station. The train station is used only
		// when the bus value is null or below one.
		Long pt = Is24Utils.getFusswegZeit(DistanceToBusStation.get(estate));
		if (pt==null || pt < 1L) {
			pt = Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(estate));
		}
		// A result of zero or less is dropped to null rather than written.
		restInvestment.setDistanceToPT( (pt==null || pt<=0?null:pt) );

		// Text from AvailabilityBegin wins. The formatted AvailabilityBeginDate is used only when
		// that text is blank. trimToNull turns whitespace-only input into null.
		restInvestment.setFreeFrom( StringUtils.trimToNull(
			AvailabilityBegin.get(estate, this.getOpenEstateLanguage()) ));
		if (StringUtils.isBlank(restInvestment.getFreeFrom())) {
			restInvestment.setFreeFrom( StringUtils.trimToNull(
				AvailabilityBeginDate.getAsString(estate, this.getOpenEstateLanguage()) ));
		}

		// Net floor space takes the first positive area in this order: rentable, residential,
		// commercial, usable, total. compareTo(ZERO)<1 treats both zero and negative values as
		// absent, so a rentable area of 0 with a residential area of 85 yields 85.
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
		// A net floor space is always set: when every candidate area is missing or not positive,
		// zero is written instead of null.
		restInvestment.setNetFloorSpace( netFloorSpace==null||netFloorSpace.compareTo(BigDecimal.ZERO)<=0 ?
			BigDecimal.ZERO : netFloorSpace );

		// Energy certificate data is written only when no international country region is set on
		// the address. The address must already be present on the target object before this method
		// runs, or this call throws a NullPointerException.
		if (restInvestment.getAddress().getInternationalCountryRegion()==null) {
			/*
			 * Angaben zum Energieausweis nur, wenn keine internationale
			 * Länderregion in der Adresse gesetzt ist.
			 */
			Boolean value = this.getEstateEnergyCertificateAvailable(estate);
			restInvestment.setEnergyPerformanceCertificate( value );
	
			restInvestment.setEnergyCertificate(restObjectFactory.createEnergyPerformanceCertificate());
			// Anything other than an explicit TRUE, including null, is written as not available
			// yet. The certificate object is still created in that case.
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
	
				// Which fields get filled depends on both the rating type and the creation date.
				// If either is null or has another value, only the availability, the rating type
				// and the date are written.
				if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(certificateType)) {
					BigDecimal consumptionTotal = ConsumptionTotal.getAsBigDecimal(
						estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal consumptionElectricity = ConsumptionElectricity.getAsBigDecimal(
						estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal consumptionHeating = ConsumptionHeating.getAsBigDecimal(
						estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					// Certificates from before the cutoff carry separate electricity and heating
					// consumption and the hot-water flag. Their total goes into the thermal
					// characteristic.
					if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certificateDate)) {
						restInvestment.getEnergyCertificate().setElectricityConsumption( consumptionElectricity );
						restInvestment.getEnergyCertificate().setHeatingConsumption( consumptionHeating );
						restInvestment.setThermalCharacteristic( consumptionTotal );
						restInvestment.setEnergyConsumptionContainsWarmWater(
							this.getYesNotApplicable(ConsumptionIncludingHotWater.get(estate)) );
					} else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certificateDate)) {
						restInvestment.getEnergyCertificate().setEnergyConsumptionElectricity(
							consumptionElectricity );
						restInvestment.getEnergyCertificate().setEnergyConsumptionHeating(
							consumptionHeating );
						restInvestment.getEnergyCertificate().setEnergyEfficiencyClass(
							this.getEstateEnergyCertificateClass(estate) );
						restInvestment.setThermalCharacteristic( consumptionTotal );
					}
				} else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(certificateType)) {
					BigDecimal demandTotal = DemandTotal.getAsBigDecimal(
						estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal demandElectricity = DemandElectricity.getAsBigDecimal(
						estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal demandHeating = DemandHeating.getAsBigDecimal(
						estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					// For demand-based certificates from before the cutoff, only the total demand
					// is written. Electricity and heating demand are read above but not used on
					// this path.
					if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certificateDate)) {
						restInvestment.setThermalCharacteristic( demandTotal );
					} else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certificateDate)) {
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
		
		// Required IS24 fields that are still empty are not treated as errors here. A message is
		// appended to missingAttribs and the object is still filled.
		if (restInvestment.getInvestmentType()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'InvestmentType' nicht angegeben (für Investment)!");
		}

		// A courtage object without a HasCourtage value is reported separately from a missing
		// courtage object.
		if (restInvestment.getCourtage()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für Investment)!");
		} else if (restInvestment.getCourtage().getHasCourtage()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für Investment)!");
		}

		if (restInvestment.getPrice()==null) {
			missingAttribs.add("IS24-Pflichtfeld 'Price' nicht angegeben (für Investment)!");
		}
	}

	/**
	 * Fills an IS24 site for sale from the estate. Messages for missing required fields are added
	 * to missingAttribs.
	 */
	protected void writeEstate(final EstateImpl estate, final LivingBuySite restLivingBuySite,
		final List<OpenEstateType> estateTypes, final List<String> missingAttribs)
	{
		restLivingBuySite.setBuildingPermission( BuildingPermissionAvailable.get(estate) );
		// The false flag is passed for both sale and rent sites. A null result is reported as
		// missing below.
		restLivingBuySite.setCommercializationType( this.getEstateCommercializationType(estate,false) );
		restLivingBuySite.setCourtage( this.getEstateCourtageInfo(estate) );
		restLivingBuySite.setDemolition( DemolitionRequired.get(estate) );
		restLivingBuySite.setGfz(FloorAreaIndex.getAsBigDecimal(estate));
		restLivingBuySite.setGrz(BaseAreaIndex.getAsBigDecimal(estate));
		restLivingBuySite.setMinDivisible( DivisibleFromArea.getAsBigDecimal(
			estate, AreaValue.Unit.SQM) );
		// The flags passed to getEstatePrice are the same as for rented sites, so both site types
		// take their price in the same way.
		restLivingBuySite.setPrice( getEstatePrice(estate, estateTypes, true, false) );

		restLivingBuySite.setRecommendedUseTypes( this.getEstateSiteRecommendedUseTypes(estate) );
		restLivingBuySite.setShortTermConstructible( BuildableInShortTerm.get(estate) );

		restLivingBuySite.setSiteConstructibleType( this.getEstateSiteConstructibleType(estate) );
		restLivingBuySite.setSiteDevelopmentType( this.getEstateSiteDevelopmentType(estate) );
		restLivingBuySite.setTenancy( EmphyteusisDuration.getAsLong(estate) );

		// The free-text availability is preferred, with the formatted date as a fallback, in the
		// same way as for investments.
		restLivingBuySite.setFreeFrom( StringUtils.trimToNull(
			AvailabilityBegin.get(estate, this.getOpenEstateLanguage()) ));
		if (StringUtils.isBlank(restLivingBuySite.getFreeFrom())) {
			restLivingBuySite.setFreeFrom( StringUtils.trimToNull(
				AvailabilityBeginDate.getAsString(estate, this.getOpenEstateLanguage()) ));
		}

		// Plot area falls back to usable area, then to total area. Each step is taken only when
		// the previous value is null, zero or negative.
		BigDecimal plotArea = PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (plotArea==null || plotArea.compareTo(BigDecimal.ZERO)<1) {
			plotArea = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		}
		if (plotArea==null || plotArea.compareTo(BigDecimal.ZERO)<1) {
			plotArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		}
		// Like net floor space, the plot area is never left null. When no positive source exists,
		// zero is written and the check below reports it as missing, because zero counts as not
		// given.
		restLivingBuySite.setPlotArea( plotArea==null||plotArea.compareTo(BigDecimal.ZERO)<=0 ?
			BigDecimal.ZERO : plotArea );

		// This runs after the zero default above, so with no positive area the null branch never
		// triggers. The compareTo(ZERO)<1 branch is what adds the message.
		if (restLivingBuySite.getPlotArea()==null
			|| restLivingBuySite.getPlotArea().compareTo(BigDecimal.ZERO)<1) {
			missingAttribs.add("IS24-Pflichtfeld 'PlotArea' nicht angegeben (für LivingBuySite)!");
		}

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
	 * Fills an IS24 site for rent from the estate. This mirrors the site for sale step by step, so
	 * changes to one usually belong in the other as well.
	 */
	protected void writeEstate(final EstateImpl estate, final LivingRentSite restLivingRentSite,
		final List<OpenEstateType> estateTypes, final List<String> missingAttribs)
	{
		restLivingRentSite.setBuildingPermission( BuildingPermissionAvailable.get(estate) );
		restLivingRentSite.setCommercializationType( this.getEstateCommercializationType(estate,false) );
		restLivingRentSite.setCourtage( this.getEstateCourtageInfo(estate) );
		restLivingRentSite.setDemolition( DemolitionRequired.get(estate) );
		restLivingRentSite.setGfz(FloorAreaIndex.getAsBigDecimal(estate));
		restLivingRentSite.setGrz(BaseAreaIndex.getAsBigDecimal(estate));
		restLivingRentSite.setMinDivisible( DivisibleFromArea.getAsBigDecimal(
			estate, AreaValue.Unit.SQM) );
		restLivingRentSite.setPrice( getEstatePrice(estate, estateTypes, true, false) );

		restLivingRentSite.setRecommendedUseTypes( this.getEstateSiteRecommendedUseTypes(estate) );
		restLivingRentSite.setShortTermConstructible( BuildableInShortTerm.get(estate) );

		restLivingRentSite.setSiteConstructibleType( this.getEstateSiteConstructibleType(estate) );
		restLivingRentSite.setSiteDevelopmentType( this.getEstateSiteDevelopmentType(estate) );
		restLivingRentSite.setTenancy( EmphyteusisDuration.getAsLong(estate) );

		// The free-text availability is preferred, with the formatted date as a fallback, in the
		// same way as for investments.
		restLivingRentSite.setFreeFrom( StringUtils.trimToNull(
			AvailabilityBegin.get(estate, this.getOpenEstateLanguage()) ));
		if (StringUtils.isBlank(restLivingRentSite.getFreeFrom())) {
			restLivingRentSite.setFreeFrom( StringUtils.trimToNull(
				AvailabilityBeginDate.getAsString(estate, this.getOpenEstateLanguage()) ));
		}

		// Plot area falls back to usable area, then to total area, in the same order as for sites
		// for sale.
		BigDecimal plotArea = PlotArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		if (plotArea==null || plotArea.compareTo(BigDecimal.ZERO)<1) {
			plotArea = UsableArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		}
		if (plotArea==null || plotArea.compareTo(BigDecimal.ZERO)<1) {
			plotArea = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
		}
		restLivingRentSite.setPlotArea( plotArea==null||plotArea.compareTo(BigDecimal.ZERO)<=0 ?
			BigDecimal.ZERO : plotArea );

		// Zero is written above when no positive area exists, so this branch reports that case as
		// missing.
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
}
