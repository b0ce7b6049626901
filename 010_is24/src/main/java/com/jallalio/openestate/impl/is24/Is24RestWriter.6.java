package com.jallalio.openestate.impl.is24;

import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.HolidayProperty;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.administration.Rented;
import com.jallalio.openestate.impl.attribs.administration.WbsRequired;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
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
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.CommonCharge;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomePerMonth;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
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
import org.openestate.is24.restapi.xml.realestates.ApartmentBuy;

public class Is24RestWriter extends AbstractConverter
{

  //
  // methods
  //

  protected void writeEstate( final EstateImpl impl, ApartmentBuy obj,
    final List<OpenEstateType> estateTypes, final List<String> errors )
  {
    // The factory is only needed to create the nested energy certificate element.
    final ObjectFactory factory = new ObjectFactory();

    obj.setApartmentType( getEstateApartmentType( impl, estateTypes ) );

    obj.setBalcony( BalconyTerrace.get( impl ) );

    obj.setCellar( getYesNotApplicable(
      Basement.get( impl ) ) );

    obj.setCertificateOfEligibilityNeeded(
      WbsRequired.get( impl ) );

    obj.setCondition( getEstateCondition( impl ) );

    obj.setConstructionYear( BuildYear.getAsInteger( impl ) );

    // Flags the year as unknown only when no construction year was set; otherwise the flag stays
    // null rather than FALSE.
    obj.setConstructionYearUnknown(
      ( ( obj.getConstructionYear() == null ) ? Boolean.TRUE : null ) );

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

    // Both flags are passed as false here; their meaning is defined by getEstatePrice.
    obj.setPrice( getEstatePrice( impl, estateTypes, false, false ) );

    obj.setRentalIncome(
      RentalIncomePerMonth.getAsBigDecimal( impl ) );

    obj.setRented( getYesNotApplicable(
      Rented.get( impl ) ) );

    obj.setSummerResidencePractical( getYesNotApplicable(
      HolidayProperty.get( impl ) ) );

    // Areas are always requested in square metres, whatever unit the estate uses.
    obj.setUsableFloorSpace( UsableArea.getAsBigDecimal(
      impl, AreaValue.Unit.SQM ) );

    // The optional flags below are only ever set to true or YES; an absent option leaves any
    // existing value on obj in place.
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

    // The floor is localized free text, so it is parsed first. Only a parsable number is written,
    // and intValue() drops any fraction, so "2.5" becomes 2.
    final Number floorNr = OpenEstateUtils.parseNumber(
      Floor.get( impl, this.getOpenEstateLanguage() ) );

    // An unparsable or missing floor leaves the field untouched instead of clearing it.
    if ( floorNr != null )
    {
      obj.setFloor( floorNr.intValue() );
    }

    // A blank localized availability text becomes null, so the formatted start date is used as a
    // fallback.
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
    // compareTo(ZERO) < 1 means "zero or negative", so a residential area of 0 also falls back to
    // the total area, for example residential 0 and total 85.5 gives 85.5.
    if ( ( area == null ) || ( area.compareTo( BigDecimal.ZERO ) < 1 ) )
    {
      area = TotalArea.getAsBigDecimal( impl, AreaValue.Unit.SQM );
    }
    // Living space and room count are never left null: a missing or non-positive value becomes 0,
    // so the required-field checks at the end report it as an error instead of dropping the field.
    obj.setLivingSpace( ( ( area != null ) && ( area.compareTo( BigDecimal.ZERO ) > 0 ) )
      ? area : BigDecimal.ZERO );

    BigDecimal rooms = CountRooms.getAsBigDecimal( impl );
    obj.setNumberOfRooms(
      ( ( rooms != null ) && ( rooms.compareTo( BigDecimal.ZERO ) > 0 ) ) ? rooms : BigDecimal.ZERO );

    // fall back to the service charges, if no common charge is given
    BigDecimal serviceCharge = CommonCharge.getAsBigDecimal( impl );
    // A common charge of 0 counts as absent, so the service charges are used in its place.
    if ( ( serviceCharge == null ) || ( serviceCharge.compareTo( BigDecimal.ZERO ) < 1 ) )
    {
      serviceCharge = ServiceCharges.getAsBigDecimal( impl );
    }
    // Unlike living space, a missing or non-positive service charge is written as null, so the
    // field is simply omitted and no error is reported.
    obj.setServiceCharge(
      ( ( serviceCharge != null ) && ( serviceCharge.compareTo( BigDecimal.ZERO ) > 0 ) )
      ? serviceCharge : null );

    // energy certificate is only written without an international country region
    if ( obj.getAddress().getInternationalCountryRegion() == null )
    {
      final Boolean eecAvailable = getEstateEnergyCertificateAvailable( impl );
      obj.setEnergyPerformanceCertificate( eecAvailable );

      obj.setEnergyCertificate( factory.createEnergyPerformanceCertificate() );
      // A null availability is treated like false, so the certificate is marked as not yet
      // available.
      if ( !Boolean.TRUE.equals( eecAvailable ) )
      {
        obj.getEnergyCertificate()
          .setEnergyCertificateAvailability( EnergyCertificateAvailability.NOT_AVAILABLE_YET );
      }
      else
      {
        obj.getEnergyCertificate()
          .setEnergyCertificateAvailability( EnergyCertificateAvailability.AVAILABLE );

        final BuildingEnergyRatingType eecType = getEstateEnergyCertificateType( impl );

        obj.setBuildingEnergyRatingType( eecType );

        final EnergyCertificateCreationDate eecDate = getEstateEnergyCertificateDate( impl );
        obj.getEnergyCertificate().setEnergyCertificateCreationDate( eecDate );

        // Only the branch matching the certificate type and creation date stores a value. Any
        // other type or date leaves the thermal characteristic unset and adds no error.
        if ( BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals( eecType ) )
        {
          final BigDecimal eecValue = ConsumptionTotal.getAsBigDecimal(
            impl, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
          // For certificates before 01.05.2014 no efficiency class is written, only the
          // consumption value and whether hot water is included.
          if ( EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals( eecDate ) )
          {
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

            // A missing consumption value adds an error. The availability and creation date set
            // above are kept.
            if ( !valid )
            {
              errors.add( "Energie-Verbrauchsausweis (vor 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentBuy)!" );
            }
          }

          else if ( EnergyCertificateCreationDate.FROM_01_MAY_2014.equals( eecDate ) )
          {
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
          // Demand certificates read DemandTotal instead of ConsumptionTotal, in the same unit of
          // kWh per square metre and year.
          final BigDecimal wnEe = DemandTotal.getAsBigDecimal(
            impl, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR );
          if ( EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals( eecDate ) )
          {
            boolean valid = false;
            if ( wnEe != null )
            {
              valid = true;

              // Endenergiebedarfswert in kWh/(m²a)
              obj.setThermalCharacteristic( wnEe );
            }

            if ( !valid )
            {
              errors.add( "Energie-Bedarfsausweis (vor 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentBuy)!" );
            }
          }

          else if ( EnergyCertificateCreationDate.FROM_01_MAY_2014.equals( eecDate ) )
          {
            boolean valid = false;
            if ( wnEe != null )
            {
              valid = true;

              // Energieeffizienzklasse
              obj.getEnergyCertificate().setEnergyEfficiencyClass(
                getEstateEnergyCertificateClass( impl ) );

              // Endenergiebedarfswert in kWh/(m²a)
              obj.setThermalCharacteristic( wnEe );
            }

            if ( !valid )
            {
              errors.add( "Energie-Bedarfsausweis (ab 01.05.2014) ist ung\u00fcltig (f\u00fcr ApartmentBuy)!" );
            }
          }
        }
      }
    }

    // These checks run last because they read the values already stored on obj, including the 0
    // fallbacks set above. Each problem is appended to errors and the object is still filled, so
    // the caller decides whether to send it.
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

    // HasCourtage is only checked when a courtage object exists, so at most one of these two
    // messages is added.
    if ( obj.getCourtage() == null )
    {
      errors.add( "IS24-Pflichtfeld 'Courtage' nicht angegeben (f\u00fcr ApartmentBuy)!" );
    }
    else if ( obj.getCourtage().getHasCourtage() == null )
    {
      errors.add( "IS24-Pflichtfeld 'HasCourtage' nicht angegeben (f\u00fcr ApartmentBuy)!" );
    }

    if ( obj.getPrice() == null )
    {
      errors.add( "IS24-Pflichtfeld 'Price' nicht angegeben (f\u00fcr ApartmentBuy)!" );
    }
  }

}
