package com.jallalio.openestate.impl.is24;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateAttrib;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.ComplexAreaAttrib;
import com.jallalio.openestate.impl.attribs.administration.AuctionCancellationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionModificationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionRecordationDate;
import com.jallalio.openestate.impl.attribs.administration.AuctionRepeated;
import com.jallalio.openestate.impl.attribs.administration.AuctionSplitted;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtFileReference;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtName;
import com.jallalio.openestate.impl.attribs.administration.CountryCourtNr;
import com.jallalio.openestate.impl.attribs.administration.LandRegisterNr;
import com.jallalio.openestate.impl.attribs.administration.Owner;
import com.jallalio.openestate.impl.attribs.administration.WbsRequired;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionElectricity;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionHeating;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandElectricity;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandHeating;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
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
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.prices.HeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceChargesIncludingHeatingCosts;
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
import org.openestate.is24.restapi.xml.common.YesNotApplicableType;
import org.openestate.is24.restapi.xml.realestates.ApartmentRent;
import org.openestate.is24.restapi.xml.realestates.AssistedLiving;
import org.openestate.is24.restapi.xml.realestates.CompulsoryAuction;

public class Is24RestWriter extends AbstractConverter {

	/**
	 * Exports the given OpenEstate estate as Immobilienscout rental apartment.
	 *
	 * @param estate the OpenEstate estate implementation
	 * @param apartment the Immobilienscout rental apartment
	 * @param scoutList the OpenEstate types of the estate
	 * @param messages the list of messages about missing or invalid values
	 * (required by the Immobilienscout real estate service)
	 */
	protected void writeEstate( EstateImpl estate,
                ApartmentRent apartment,
                List<OpenEstateType> scoutList,
                List<String> messages )
	{
		ObjectFactory factory = new ObjectFactory();
		
		apartment.setApartmentType( getEstateApartmentType(estate,scoutList) );
		apartment.setBalcony( BalconyTerrace.get(estate) );
		apartment.setCellar( getYesNotApplicable( Basement.get(estate) ) );
		apartment.setCertificateOfEligibilityNeeded( WbsRequired.get(estate) );
		apartment.setCondition( getEstateCondition(estate) );
		apartment.setConstructionYear( BuildYear.getAsInteger(estate) );
		// Marks the construction year as unknown exactly when no build year could be read;
		// otherwise the flag is left null instead of false.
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
		apartment.setParkingSpacePrice( CarParkingSpaceRent.getAsBigDecimal(estate) );
		apartment.setParkingSpaceType( getEstateParkingSpaceType(estate) );
		apartment.setPetsAllowed( getEstatePetsAllowedType(estate) );
		apartment.setPrice( getEstatePrice(estate,scoutList,false,false) );
		apartment.setServiceCharge( ServiceCharges.getAsBigDecimal(estate) );
		apartment.setTotalRent( RentIncludingServiceCharges.getAsBigDecimal(estate) );
		apartment.setUsableFloorSpace( UsableArea.getAsBigDecimal(estate,AreaValue.Unit.SQM) );
		// Flat share use is always cleared for rental apartments.
		apartment.setUseAsFlatshareRoom( null );

		// Only true is ever set here; without the option the flag keeps whatever value the
		// apartment already had.
		if ( ResidentialServices.hasOption(estate,ResidentialServices.Option.ASSISTED_LIVING) )
			apartment.setAssistedLiving( true );
		
		BigDecimal baseRent = RentExcludingServiceCharges.getAsBigDecimal(estate);
		// A missing, zero or negative base rent is written as zero rather than left null, so the
		// field is always present; 150.00 passes through unchanged, -5 becomes 0.
		apartment.setBaseRent( (baseRent==null || baseRent.compareTo(BigDecimal.ZERO)<=0)?BigDecimal.ZERO:baseRent );
		
		if ( Kitchen.hasOption(estate,Kitchen.Option.FITTED_KITCHEN) )
			apartment.setBuiltInKitchen( true );
		
		// Free text deposit comes first; the numeric deposit amount is used only when the text is
		// blank after trimming.
		String deposit = StringUtils.trimToNull( Deposit.get(estate,getOpenEstateLanguage()) );
		if ( deposit == null )
			deposit = StringUtils.trimToNull( DepositAmount.getAsString(estate,getOpenEstateLanguage()) );
		apartment.setDeposit( deposit );
		
		// Only a parsable floor number is written; the fractional part is dropped by intValue, so
		// "2.5" gives floor 2, and unparsable text leaves the floor unset.
		Number floor = OpenEstateUtils.parseNumber( Floor.get(estate,getOpenEstateLanguage()) );
		if ( floor != null )
			apartment.setFloor( floor.intValue() );
		
		apartment.setFreeFrom( StringUtils.trimToNull( AvailabilityBegin.get(estate,getOpenEstateLanguage()) ) );
		// The availability text is preferred; the availability date is used only when the text is
		// blank.
		if ( StringUtils.isBlank(apartment.getFreeFrom()) ) {
			apartment.setFreeFrom( StringUtils.trimToNull( AvailabilityBeginDate.getAsString(estate,getOpenEstateLanguage()) ) );
		}
		
		if ( ResidentialRooms.hasOption(estate,ResidentialRooms.Option.GUEST_TOILET) )
			apartment.setGuestToilet( YesNotApplicableType.YES );

		Boolean heatingCostsIncludedFlag = ServiceChargesIncludingHeatingCosts.get(estate);
		apartment.setHeatingCostsInServiceCharge( this.getYesNoNotApplicable(heatingCostsIncludedFlag) );
		// Heating costs are written only when the included-in-service-charge flag is known (true
		// or false) and the amount is greater than zero; with a null flag the amount is ignored
		// even if set.
		if ( heatingCostsIncludedFlag != null ) {
			BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal(estate);
			if ( heatingCosts != null && heatingCosts.compareTo(BigDecimal.ZERO)>0 )
				apartment.setHeatingCosts( heatingCosts );
		}
		
		BigDecimal residentialArea = ResidentialArea.getAsBigDecimal(estate,AreaValue.Unit.SQM);
		// Falls back to the total area when the residential area is missing or not positive
		// (compareTo below 1 means zero or negative); a residential area of 0 with a total area of
		// 80 gives a living space of 80.
		if ( residentialArea == null || residentialArea.compareTo(BigDecimal.ZERO)<1 )
			residentialArea = TotalArea.getAsBigDecimal(estate,AreaValue.Unit.SQM);
		// Living space is never left null: if both areas are missing or not positive it becomes
		// zero, which the required-field check further down then reports.
		apartment.setLivingSpace( (residentialArea==null || residentialArea.compareTo(BigDecimal.ZERO)<=0)?BigDecimal.ZERO:residentialArea );

		BigDecimal countRooms = CountRooms.getAsBigDecimal( estate );
		// Room count is forced to zero when missing or not positive, so the required-field check
		// reports it instead of the field being absent.
		apartment.setNumberOfRooms( (countRooms==null || countRooms.compareTo(BigDecimal.ZERO)<=0)?BigDecimal.ZERO:countRooms );

		// The energy certificate block runs only when the address has no international country
		// region; otherwise no energy certificate object is created and none of its fields are
		// set.
		if ( apartment.getAddress().getInternationalCountryRegion() == null ) {
			Boolean energyCertificateAvailable = getEstateEnergyCertificateAvailable(estate);
			apartment.setEnergyPerformanceCertificate( energyCertificateAvailable );
			apartment.setEnergyCertificate( factory.createEnergyPerformanceCertificate() );
			// A null or false availability is treated as "not available yet"; only an explicit
			// TRUE leads into the type, date and value handling.
			if ( !Boolean.TRUE.equals(energyCertificateAvailable) ) {
				apartment.getEnergyCertificate().setEnergyCertificateAvailability( EnergyCertificateAvailability.NOT_AVAILABLE_YET );
			} else {
				apartment.getEnergyCertificate().setEnergyCertificateAvailability( EnergyCertificateAvailability.AVAILABLE );
				
				BuildingEnergyRatingType energyCertificateType = getEstateEnergyCertificateType(estate);
				apartment.setBuildingEnergyRatingType( energyCertificateType );
				
				EnergyCertificateCreationDate energyCertificateDate = getEstateEnergyCertificateDate(estate);
				apartment.getEnergyCertificate().setEnergyCertificateCreationDate( energyCertificateDate );
				
				// Certificate types other than consumption and demand keep availability, type and
				// date but get no thermal characteristic and no message.
				if ( BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(energyCertificateType) ) {
					BigDecimal value = ConsumptionTotal.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					
					// The creation date decides which fields apply: before May 2014 the warm water
					// flag is written, from May 2014 the efficiency class. Any other date value
					// writes no value and adds no message.
					if ( EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(energyCertificateDate) ) {
						boolean valid = false;
						if ( value != null ) {
							valid = true;
							apartment.setThermalCharacteristic( value );
							apartment.setEnergyConsumptionContainsWarmWater( getYesNotApplicable(ConsumptionIncludingHotWater.get(estate)) );
						}
						// Only a missing total consumption value makes the certificate invalid
						// here; the certificate is still sent marked as available.
						if ( !valid ) messages.add( "Energie-Verbrauchsausweis (vor 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentRent)!" );
					} else if ( EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(energyCertificateDate) ) {
						boolean valid = false;
						if ( value != null ) {
							valid = true;
							// The efficiency class is set only together with a value, so a
							// certificate from May 2014 without a value carries no class either.
							apartment.getEnergyCertificate().setEnergyEfficiencyClass( getEstateEnergyCertificateClass(estate) );
							apartment.setThermalCharacteristic( value );
						}
						if ( !valid ) messages.add( "Energie-Verbrauchsausweis (ab 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentRent)!" );
					}
					
				} else if ( BuildingEnergyRatingType.ENERGY_REQUIRED.equals(energyCertificateType) ) {
					// Demand certificates use the total demand in kWh per square metre and year,
					// the same unit as the consumption branch.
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
		// The fallback to zero above means these checks catch missing and non-positive values
		// alike.
		if ( apartment.getNumberOfRooms() == null || apartment.getNumberOfRooms().compareTo(BigDecimal.ZERO)<1 )
			messages.add( "IS24-Pflichtfeld 'NumberOfRooms' nicht angegeben (f\u00fcr ApartmentRent)!" );
		// A courtage object without a HasCourtage flag is reported separately from a missing
		// courtage object.
		if ( apartment.getCourtage() == null )
			messages.add( "IS24-Pflichtfeld 'Courtage' nicht angegeben (f\u00fcr ApartmentRent)!" );
		else if ( apartment.getCourtage().getHasCourtage() == null )
			messages.add( "IS24-Pflichtfeld 'HasCourtage' nicht angegeben (f\u00fcr ApartmentRent)!" );
		if ( apartment.getPrice() == null )
			messages.add( "IS24-Pflichtfeld 'Price' nicht angegeben (f\u00fcr ApartmentRent)!" );
		
	}  // writeEstate
	

	/**
	 * Exports the given OpenEstate estate as Immobilienscout assisted living
	 * flat. This type is not supported, so only a message is added.
	 *
	 * @param estate the OpenEstate estate implementation
	 * @param apartment the Immobilienscout assisted living flat
	 * @param scoutList the OpenEstate types of the estate
	 * @param messages the list of messages about missing or invalid values
	 * (required by the Immobilienscout real estate service)
	 */
	protected void writeEstate( EstateImpl estate,
                AssistedLiving apartment,
                List<OpenEstateType> scoutList,
                List<String> messages )
	{
		// Assisted living flats are not exported; the only effect is this message, and the
		// apartment object is left untouched.
		messages.add( "Betreutes Wohnen wird derzeit nicht unterst\u00fctzt!" );
	}
	
	
	/**
	 * Exports the given OpenEstate estate as Immobilienscout compulsory
	 * auction.
	 *
	 * @param estate the OpenEstate estate implementation
	 * @param auction the Immobilienscout compulsory auction
	 * @param scoutList the OpenEstate types of the estate
	 * @param messages the list of messages about missing or invalid values
	 * (required by the Immobilienscout real estate service)
	 */
	protected void writeEstate( EstateImpl estate,
                CompulsoryAuction auction,
                List<OpenEstateType> scoutList,
                List<String> messages )
	{
		ObjectFactory factory = new ObjectFactory();
		
		auction.setAuctionObjectType( getEstateCompulsoryAuctionType(estate,scoutList) );
		auction.setCancellationDate( AuctionCancellationDate.getAsCalendar(estate) );
		auction.setConstructionYear( BuildYear.getAsInteger(estate) );
		auction.setConstructionYearUnknown( (auction.getConstructionYear()==null)?Boolean.TRUE:null );
		// A new county court object is always created, so number and name can be set on it even
		// when both values are null.
		auction.setCountyCourt( factory.createCountyCourt() );
		auction.getCountyCourt().setCourtNumber( CountryCourtNr.get(estate,getOpenEstateLanguage()) );
		auction.getCountyCourt().setName( CountryCourtName.get(estate,getOpenEstateLanguage()) );
		auction.setDateOfAuction( AuctionDate.getAsCalendar(estate) );
		auction.setEnergySourcesEnev2014( getEstateFiringTypes(estate) );
		auction.setFileReferenceAtCountyCourt( CountryCourtFileReference.get(estate,getOpenEstateLanguage()) );
		auction.setHeatingTypeEnev2014( getEstateHeatingType(estate) );
		auction.setLastChangeDate( AuctionModificationDate.getAsCalendar(estate) );
		auction.setLowestBid( getEstateLowestBid(estate) );
		auction.setMarketValue( getEstateMarketValue(estate) );
		auction.setNumberOfFolio( LandRegisterNr.get(estate,getOpenEstateLanguage()) );
		auction.setOwner( Owner.get(estate,getOpenEstateLanguage()) );
		auction.setRecordationDate( AuctionRecordationDate.getAsCalendar(estate) );
		auction.setRecurrenceAppointment( AuctionRepeated.get(estate) );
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
			// Each area attribute is expected to be a ComplexAreaAttrib; a different attribute
			// type at one of these codes fails with a ClassCastException.
			ComplexAreaAttrib attribute = (ComplexAreaAttrib) estate.getAttribute( attribCode );
			if ( attribute != null ) {
				AreaValue area = attribute.getValue();
				// Zero or negative areas are skipped so the next attribute in the list is tried;
				// the first positive one is converted to square metres and ends the loop. A total
				// area of 0 and a plot area of 500 gives 500.
				if ( area != null && area.getValue().compareTo(BigDecimal.ZERO)>=1 ) {
					auction.setArea( AreaValue.convert(area,AreaValue.Unit.SQM) );
					break;
				}
			}
		}
		
		// As for apartments, the energy certificate is filled in only when the address has no
		// international country region.
		if ( auction.getAddress().getInternationalCountryRegion() == null ) {
			Boolean energyCertificateAvailable = getEstateEnergyCertificateAvailable(estate);
			// Unlike apartments, auctions write no separate energy performance certificate flag,
			// and missing values add no messages.
			auction.setEnergyCertificate( factory.createEnergyPerformanceCertificate() );
			if ( !Boolean.TRUE.equals(energyCertificateAvailable) ) {
				auction.getEnergyCertificate().setEnergyCertificateAvailability( EnergyCertificateAvailability.NOT_AVAILABLE_YET );
			} else {
				auction.getEnergyCertificate().setEnergyCertificateAvailability( EnergyCertificateAvailability.AVAILABLE );
				
				BuildingEnergyRatingType energyCertificateType = getEstateEnergyCertificateType(estate);
				auction.setBuildingEnergyRatingType( energyCertificateType );

				EnergyCertificateCreationDate energyCertificateDate = getEstateEnergyCertificateDate(estate);
				auction.getEnergyCertificate().setEnergyCertificateCreationDate( energyCertificateDate );
				
				if ( BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(energyCertificateType) ) {
					BigDecimal value = ConsumptionTotal.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal electricity = ConsumptionElectricity.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal heating = ConsumptionHeating.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					
					if ( EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(energyCertificateDate) ) {
						// Certificates from before May 2014 use the older electricity and heating
						// consumption fields; from May 2014 the newer fields with the efficiency
						// class.
						auction.getEnergyCertificate().setElectricityConsumption( electricity );
						auction.getEnergyCertificate().setHeatingConsumption( heating );
						auction.setThermalCharacteristic( value );
						auction.setEnergyConsumptionContainsWarmWater( getYesNotApplicable(ConsumptionIncludingHotWater.get(estate)) );
					} else if ( EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(energyCertificateDate) ) {
						auction.getEnergyCertificate().setEnergyConsumptionElectricity( electricity );
						auction.getEnergyCertificate().setEnergyConsumptionHeating( heating );
						auction.getEnergyCertificate().setEnergyEfficiencyClass( getEstateEnergyCertificateClass(estate) );
						auction.setThermalCharacteristic( value );
					}
					
				} else if ( BuildingEnergyRatingType.ENERGY_REQUIRED.equals(energyCertificateType) ) {
					BigDecimal value = DemandTotal.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal electricity = DemandElectricity.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					BigDecimal heating = DemandHeating.getAsBigDecimal( estate, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
					
					// Older demand certificates carry only the thermal characteristic; electricity
					// and heating demand are read but written only for certificates from May 2014.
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
			// The market value must be present with a positive amount; a market value object whose
			// amount is null or zero is reported the same way as a missing one.
			messages.add( "IS24-Pflichtfeld 'MarketValue' nicht angegeben (f\u00fcr CompulsoryAuction)!" );
		}
		
	}  // writeEstate
	
}
