package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEndDate;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMaximum;
import com.jallalio.openestate.impl.attribs.administration.OccupationPeriodMinimum;
import com.jallalio.openestate.impl.attribs.administration.PeopleMaximumCount;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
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
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.ServiceCharges;
import com.jallalio.openestate.impl.utils.AbstractConverter;
import com.jallalio.openestate.impl.values.AreaValue;
import com.jallalio.openestate.impl.values.EnergyConsumptionValue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.EnergyCertificateAvailability;
import org.openestate.is24.restapi.xml.common.EnergyCertificateCreationDate;
import org.openestate.is24.restapi.xml.common.ObjectFactory;
import org.openestate.is24.restapi.xml.realestates.ShortTermAccommodation;

public class Is24RestWriter extends AbstractConverter {

    /**
     * Copies the attributes of an OpenEstate object onto an IS24 ShortTermAccommodation. Problems
     * are collected in logMessages instead of being thrown. logTypes is passed on to the price and
     * accommodation-type lookups.
     */
    protected void writeEstate(EstateImpl estate, ShortTermAccommodation is24Estate, List<OpenEstateType> logTypes, List<String> logMessages) {
        // This factory creates the energy certificate object below.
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
        is24Estate.setPrice(this.getEstatePrice(estate, logTypes, false, false));

        // service charge, parsed number
        is24Estate.setServiceCharge(ServiceCharges.getAsBigDecimal(estate));

        // short term accommodation type
        is24Estate.setShortTermAccomodationType(this.getEstateShortTermAccommodationType(estate, logTypes));

        // start rental date, parsed date
        is24Estate.setStartRentalDate(AvailabilityBeginDate.getAsCalendar(estate));

        // deposit (Kaution)
        {
            // Free-text deposit takes priority. The numeric deposit amount, formatted as text for
            // the current language, is only used when the text is blank or missing.
            String deposit = StringUtils.trimToNull(Deposit.get(estate, this.getOpenEstateLanguage()));
            if (null == deposit) {
                deposit = StringUtils.trimToNull(DepositAmount.getAsString(estate, this.getOpenEstateLanguage()));
            }
            is24Estate.setDeposit(deposit);
        }

        // guest toilet/gäste-wc, true if open estate indicates a guest toilet
        if (ResidentialRooms.hasOption(estate, ResidentialRooms.Option.GUEST_TOILET)) {
            // guestToilet is only ever set to true here. Without the option, the field keeps
            // whatever value it already had.
            is24Estate.setGuestToilet(true);
        }

        // living space
        {
            BigDecimal livingSpace = ResidentialArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
            // compareTo(...) < 1 means "zero or less", so a zero or negative residential area
            // counts as missing, just like null, and total area is tried instead.
            if ((null == livingSpace) || (livingSpace.compareTo(BigDecimal.ZERO) < 1)) {
                livingSpace = TotalArea.getAsBigDecimal(estate, AreaValue.Unit.SQM);
            }
            // The same rule applies to total area. If neither area is positive, the living space
            // is set to zero rather than null, so setLivingSpace always receives a non-null value.
            if ((null == livingSpace) || (livingSpace.compareTo(BigDecimal.ZERO) < 1)) {
                livingSpace = BigDecimal.ZERO;
            }
            is24Estate.setLivingSpace(livingSpace);
        }

        // max rental time/max anmietdauer
        {
            // parseNumber may return different Number types. BigDecimal and BigInteger keep their
            // exact value. Any other type goes through doubleValue(), so an integer like 3 becomes
            // 3.0 and a fraction may pick up binary rounding. If nothing is parsed, the setter is
            // not called at all.
            Number n = OpenEstateUtils.parseNumber(OccupationPeriodMaximum.get(estate, this.getOpenEstateLanguage()));
            if (n instanceof BigDecimal) {
                is24Estate.setMaxRentalTime((BigDecimal) n);
            } else if (n instanceof BigInteger) {
                is24Estate.setMaxRentalTime(new BigDecimal((BigInteger) n));
            } else if (null != n) {
                is24Estate.setMaxRentalTime(BigDecimal.valueOf(n.doubleValue()));
            }
            // A parsed maximum of zero or less is treated as unset and cleared, so only positive
            // rental times are written.
            if ((null != is24Estate.getMaxRentalTime()) &&
                (is24Estate.getMaxRentalTime().compareTo(BigDecimal.ZERO) < 1)) {
                is24Estate.setMaxRentalTime(null);
            }
        }

        // min rental time/min anmietdauer
        {
            // Parses the minimum rental time by the same rules as the maximum above.
            Number n = OpenEstateUtils.parseNumber(OccupationPeriodMinimum.get(estate, this.getOpenEstateLanguage()));
            if (n instanceof BigDecimal) {
                is24Estate.setMinRentalTime((BigDecimal) n);
            } else if (n instanceof BigInteger) {
                is24Estate.setMinRentalTime(new BigDecimal((BigInteger) n));
            } else if (null != n) {
                is24Estate.setMinRentalTime(BigDecimal.valueOf(n.doubleValue()));
            }
            // A minimum of zero or less is cleared, mirroring the maximum. The two values are
            // never checked against each other, so a minimum above the maximum passes through.
            if ((null != is24Estate.getMinRentalTime()) &&
                (is24Estate.getMinRentalTime().compareTo(BigDecimal.ZERO) < 1)) {
                is24Estate.setMinRentalTime(null);
            }
        }

        // energy certificate
        if (is24Estate.getAddress().getInternationalCountryRegion() == null) {
            Boolean energyCertExists = this.getEstateEnergyCertificateAvailable(estate);
            is24Estate.setEnergyCertificate(is24Factory.createEnergyPerformanceCertificate());
            // A null availability is treated the same as false. Only an explicit TRUE leads to the
            // AVAILABLE branch with its detail values.
            if (!Boolean.TRUE.equals(energyCertExists)) {
                // energy certificate is not available yet
                is24Estate.getEnergyCertificate().setEnergyCertificateAvailability(
                        EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            } else {
                is24Estate.getEnergyCertificate().setEnergyCertificateAvailability(
                        EnergyCertificateAvailability.AVAILABLE);

                BuildingEnergyRatingType energyCertType = this.getEstateEnergyCertificateType(estate);
                is24Estate.setBuildingEnergyRatingType(energyCertType);
                // If the creation date matches neither BEFORE_01_MAY_2014 nor FROM_01_MAY_2014,
                // including null, the branches below write no values and add no log message. The
                // certificate is then only marked AVAILABLE with its type.
                EnergyCertificateCreationDate energyCertDate = this.getEstateEnergyCertificateDate(estate);
                is24Estate.getEnergyCertificate().setEnergyCertificateCreationDate(energyCertDate);

                // If the certificate type is neither consumption nor demand, for example null,
                // only availability and date are written.
                if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(energyCertType)) {
                    // energy consumption
                    BigDecimal energyTotal = ConsumptionTotal.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyCurrent = ConsumptionElectricity.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyHeating = ConsumptionHeating.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(energyCertDate)) {
                        // before 01.05.2014
                        boolean energyOK = false;
                        // Electricity and heating values are only written as a pair. If one of
                        // them is missing, neither is used, and the certificate counts as valid
                        // only if a total is present.
                        if ((energyCurrent != null) && (energyHeating != null)) {
                            energyOK = true;
                            is24Estate.getEnergyCertificate().setElectricityConsumption(energyCurrent);
                            is24Estate.getEnergyCertificate().setHeatingConsumption(energyHeating);
                        }
                        // The total alone is enough to make the certificate valid. The hot-water
                        // flag is only written together with the total, in this pre-2014
                        // consumption case.
                        if (energyTotal != null) {
                            // thermal characteristic
                            energyOK = true;
                            is24Estate.setThermalCharacteristic(energyTotal);

                            // contains warm water
                            is24Estate.setEnergyConsumptionContainsWarmWater(this.getYesNotApplicable(
                                    ConsumptionIncludingHotWater.get(estate)));
                        }
                        if (!energyOK) {
                            logMessages.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig (für ShortTermAccommodation)!");
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(energyCertDate)) {
                        // from 01.05.2014
                        boolean energyOK = false;
                        // The post-2014 variant writes the pair to the energyConsumption* fields
                        // instead of the *Consumption fields used before May 2014.
                        if ((energyCurrent != null) && (energyHeating != null)) {
                            energyOK = true;
                            is24Estate.getEnergyCertificate().setEnergyConsumptionElectricity(energyCurrent);
                            is24Estate.getEnergyCertificate().setEnergyConsumptionHeating(energyHeating);
                        }
                        // The efficiency class is only written when a total exists. Electricity
                        // and heating values alone never set a class.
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
                    BigDecimal energyCurrent = DemandElectricity.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyHeating = DemandHeating.getAsBigDecimal(estate,
                            EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                    // For a pre-2014 demand certificate, only the total is used. Demand
                    // electricity and heating are read above but ignored in this branch.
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
                        // The post-2014 demand pair goes to the thermalCharacteristic* fields of
                        // the certificate, as a pair or not at all.
                        if ((energyCurrent != null) && (energyHeating != null)) {
                            energyOK = true;
                            is24Estate.getEnergyCertificate().setThermalCharacteristicElectricity(energyCurrent);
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
        if (is24Estate.getStartRentalDate() == null) {
            logMessages.add("IS24-Pflichtfeld 'StartRentalDate' nicht angegeben (für ShortTermAccommodation)!");
        }
        if (is24Estate.getCourtage() == null) {
            logMessages.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für ShortTermAccommodation)!");
        } else if (is24Estate.getCourtage().getHasCourtage() == null) {
            logMessages.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für ShortTermAccommodation)!");
        }
        if (is24Estate.getPrice() == null) {
            logMessages.add("IS24-Pflichtfeld 'Price' nicht angegeben (für ShortTermAccommodation)!");
        }
    }

}
