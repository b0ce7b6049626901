package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.OpenEstateUtils;
import com.jallalio.openestate.impl.attribs.administration.AgeOfFlatmatesMaximal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfFlatmatesMinimal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfRequestedFlatmatesMaximal;
import com.jallalio.openestate.impl.attribs.administration.AgeOfRequestedFlatmatesMinimal;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityEndDate;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesFemale;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesMale;
import com.jallalio.openestate.impl.attribs.administration.CountFlatmatesTotal;
import com.jallalio.openestate.impl.attribs.administration.CountRequestedFlatmates;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.Bathroom;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Floor;
import com.jallalio.openestate.impl.attribs.features.GardenUse;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.Height;
import com.jallalio.openestate.impl.attribs.measures.Length;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.measures.Width;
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
import com.jallalio.openestate.impl.values.LengthValue;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.openestate.is24.restapi.xml.common.BuildingEnergyRatingType;
import org.openestate.is24.restapi.xml.common.EnergyCertificateAvailability;
import org.openestate.is24.restapi.xml.common.EnergyCertificateCreationDate;
import org.openestate.is24.restapi.xml.common.InternetConnectionType;
import org.openestate.is24.restapi.xml.common.ObjectFactory;
import org.openestate.is24.restapi.xml.common.ParkingSituationType;
import org.openestate.is24.restapi.xml.common.TelephoneConnectionType;
import org.openestate.is24.restapi.xml.common.YesNotApplicableType;
import org.openestate.is24.restapi.xml.realestates.FlatShareRoom;
import org.openestate.is24.restapi.xml.realestates.GarageBuy;
import org.openestate.is24.restapi.xml.realestates.GarageRent;

/**
 * Maps OpenEstate objects onto IS24 REST API types. Each writeEstate overload fills one target
 * type and reports missing or invalid required fields by appending German messages to
 * errorMessages instead of throwing, so one call can collect every problem.
 */
public class Is24RestWriter extends AbstractConverter {

    /**
     * Fills a FlatShareRoom from impl. The address of out must already be set, because the energy
     * certificate section reads out.getAddress() and would throw a NullPointerException otherwise.
     * Messages are only appended, never cleared.
     */
    protected void writeEstate(EstateImpl impl, FlatShareRoom out, List<OpenEstateType> typeMapping, List<String> errorMessages) {
        final ObjectFactory factory = new ObjectFactory();

        // ==== write object information (start) ====
        out.setAgeOfFlatMatesFrom(AgeOfFlatmatesMinimal.getAsLong(impl));

        out.setAgeOfFlatMatesTo(AgeOfFlatmatesMaximal.getAsLong(impl));

        out.setAgeOfRequestedFrom(AgeOfRequestedFlatmatesMinimal.getAsLong(impl));

        out.setAgeOfRequestedTo(AgeOfRequestedFlatmatesMaximal.getAsLong(impl));

        out.setApartmentType(this.getEstateApartmentType(impl, typeMapping));

        out.setBalcony(this.getYesNotApplicable(BalconyTerrace.get(impl)));

        out.setBarrierFree(this.getYesNotApplicable(BarrierFree.get(impl)));

        out.setBathHasShower(this.getYesNotApplicable(Bathroom.hasOption(impl,
            Bathroom.Option.SHOWER)));

        out.setBathHasTub(this.getYesNotApplicable(Bathroom.hasOption(impl,
            Bathroom.Option.BATHTUB)));

        out.setCellar(this.getYesNotApplicable(Basement.get(impl)));

        out.setConstructionYear(BuildYear.getAsInteger(impl));

        // The unknown flag is only set to TRUE when no build year is present; otherwise it is left
        // null instead of FALSE.
        out.setConstructionYearUnknown(out.getConstructionYear() == null ? Boolean.TRUE : null);

        out.setCourtage(this.getEstateCourtageInfo(impl));

        out.setEnergySourcesEnev2014(this.getEstateFiringTypes(impl));

        out.setFlooringType(this.getEstateFlooringType(impl));

        out.setFreeFrom(AvailabilityBeginDate.getAsCalendar(impl));

        out.setFreeUntil(AvailabilityEndDate.getAsCalendar(impl));

        out.setFurnishing(this.getEstateFurnishing(impl));

        out.setGarden(this.getYesNotApplicable(GardenUse.get(impl)));

        out.setHeatingTypeEnev2014(this.getEstateHeatingType(impl));

        // Internet, parking and telephone are always written as NO_INFORMATION, whatever impl
        // holds.
        out.setInternetConnection(InternetConnectionType.NO_INFORMATION);

        out.setLift(this.getYesNotApplicable(Lift.get(impl)));

        out.setNumberOfBathRooms(CountBathrooms.getAsLong(impl));

        out.setNumberOfFemaleFlatMates(CountFlatmatesFemale.getAsLong(impl));

        out.setNumberOfFloors(CountFloors.getAsLong(impl));

        out.setNumberOfMaleFlatMates(CountFlatmatesMale.getAsLong(impl));

        out.setNumberOfRequestedFlatMates(CountRequestedFlatmates.getAsLong(impl));

        out.setNumberOfRooms(CountRooms.getAsBigDecimal(impl));

        out.setParkingSituation(ParkingSituationType.NO_INFORMATION);

        out.setPetsAllowed(this.getEstatePetsAllowedType(impl));

        out.setRequestedGender(this.getEstateFlatMateGenderType(impl));

        out.setServiceCharge(ServiceCharges.getAsBigDecimal(impl));

        out.setSmokingAllowed(this.getEstateSmokingAllowedType(impl));

        out.setTelephoneConnection(TelephoneConnectionType.NO_INFORMATION);

        out.setTotalRent(RentIncludingServiceCharges.getAsBigDecimal(impl));

        out.setTotalSpace(TotalArea.getAsBigDecimal(impl, AreaValue.Unit.SQM));

        out.setTvConnection(this.getEstateTvConnectionType(impl));

        out.setWashingMachine(this.getYesNotApplicable(
            Bathroom.hasOption(impl, Bathroom.Option.WASHING_MACHINE_CONNECTION)));

        BigDecimal baseRent = RentExcludingServiceCharges.getAsBigDecimal(impl);
        // BaseRent is always set: a missing, zero or negative rent becomes 0. For example, -50 and
        // null both become 0, while 450 stays 450.
        out.setBaseRent((baseRent != null && baseRent.compareTo(BigDecimal.ZERO) > 0) ? baseRent : BigDecimal.ZERO);

        // The free text deposit takes precedence; the formatted DepositAmount is only used when
        // that text is null or blank after trimming.
        String deposit = StringUtils.trimToNull(Deposit.get(impl, this.getOpenEstateLanguage()));
        if (deposit == null) deposit = StringUtils.trimToNull(DepositAmount.getAsString(impl, this.getOpenEstateLanguage()));
        out.setDeposit(deposit);

        Integer flatmatesTotal = CountFlatmatesTotal.getAsInteger(impl);
        // Counts above 10 are clamped to 11, the upper bound accepted by the FlatShareSize check
        // further down. For example, 14 flatmates become 11 and 7 stay 7.
        if (flatmatesTotal != null && flatmatesTotal > 10) flatmatesTotal = 11;
        // A missing, zero or negative count is written as 0, so FlatShareSize is never null here;
        // the validation below then reports 0 as invalid rather than as missing.
        out.setFlatShareSize((flatmatesTotal != null && flatmatesTotal > 0) ? flatmatesTotal : 0);

        Number floor = OpenEstateUtils.parseNumber(
            Floor.get(impl, this.getOpenEstateLanguage()));
        // The floor text is parsed as a number and truncated to an int, so "2.7" becomes 2. Text
        // that does not parse leaves the floor unset.
        if (floor != null) out.setFloor(floor.intValue());

        // GuestToilet is only ever set to YES; without the option the field is left untouched
        // rather than set to a negative value.
        if (ResidentialRooms.hasOption(impl, ResidentialRooms.Option.GUEST_TOILET)) {
            out.setGuestToilet(YesNotApplicableType.YES);
        }

        Boolean heatingInServiceCharge = ServiceChargesIncludingHeatingCosts.get(impl);
        out.setHeatingCostsInServiceCharge(getYesNoNotApplicable(heatingInServiceCharge));
        // Heating costs are only written when impl says whether they are part of the service
        // charge, and only when they are positive; zero or negative costs are dropped.
        if (heatingInServiceCharge != null) {
            BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal(impl);
            if (heatingCosts != null && heatingCosts.compareTo(BigDecimal.ZERO) > 0) {
                out.setHeatingCosts(heatingCosts);
            }
        }

        BigDecimal roomSize = ResidentialArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        // compareTo(...) < 1 means "not positive". A residential area of 0 or below falls back to
        // the total area. For example, a null residential area with a total area of 18 gives a
        // room size of 18.
        if (roomSize == null || roomSize.compareTo(BigDecimal.ZERO)<1) {
            roomSize = TotalArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        }
        // RoomSize is never null: a fallback that is still missing or not positive becomes 0,
        // which the RoomSize check below reports.
        out.setRoomSize((roomSize != null && roomSize.compareTo(BigDecimal.ZERO) > 0) ? roomSize : BigDecimal.ZERO);
        // ==== write object information (end) ====


        // ==== write energy performance certificate (start) ====
        // only written when no international country region is set
        if (out.getAddress().getInternationalCountryRegion() == null) {
            // Only an explicit TRUE counts as available; both null and FALSE are written as
            // NOT_AVAILABLE_YET.
            Boolean energyCertificateAvailable = this.getEstateEnergyCertificateAvailable(impl);
            out.setEnergyCertificate(factory.createEnergyPerformanceCertificate());
            if (!Boolean.TRUE.equals(energyCertificateAvailable)) {
                out.getEnergyCertificate().setEnergyCertificateAvailability(
                    EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            } else {
                out.getEnergyCertificate().setEnergyCertificateAvailability(
                    EnergyCertificateAvailability.AVAILABLE);
                // The rating type is set on out itself, while availability, creation date and
                // efficiency class go on the nested certificate object.
                BuildingEnergyRatingType certificateType = this.getEstateEnergyCertificateType(impl);
                out.setBuildingEnergyRatingType(certificateType);
                EnergyCertificateCreationDate certificateCreationDate = this.getEstateEnergyCertificateDate(impl);
                out.getEnergyCertificate().setEnergyCertificateCreationDate(certificateCreationDate);

                // An unknown rating type or creation date writes no value and adds no error
                // message.
                if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(certificateType)) {
                    BigDecimal consumptionTotal = ConsumptionTotal.getAsBigDecimal(impl,
                        EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                    // For certificates created before the cutoff, no efficiency class is written;
                    // whether warm water is included is only recorded for consumption certificates
                    // of this date.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certificateCreationDate)) {
                        boolean readyToPublish = false;
                        // A missing total consumption keeps readyToPublish false. The certificate
                        // then stays marked AVAILABLE and an error message is added instead.
                        if (consumptionTotal != null) {
                            readyToPublish = true;
                            out.setThermalCharacteristic(consumptionTotal);
                            Boolean includesWarmWater = ConsumptionIncludingHotWater.get(impl);
                            out.setEnergyConsumptionContainsWarmWater(this.getYesNotApplicable(includesWarmWater));
                        }

                        if (!readyToPublish) {
                            final String msg = "Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig (für FlatShareRoom)!";
                            errorMessages.add(msg);
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certificateCreationDate)) {
                        boolean readyToPublish = false;
                        if (consumptionTotal != null) {
                            readyToPublish = true;
                            // Only certificates created from the cutoff onward carry an efficiency
                            // class, and only when a value is present.
                            out.getEnergyCertificate().setEnergyEfficiencyClass(
                                this.getEstateEnergyCertificateClass(impl));
                            out.setThermalCharacteristic(consumptionTotal);
                        }

                        if (!readyToPublish) {
                            final String msg = "Energie-Verbrauchsausweis (ab 01.05.2014) ist ungültig (für FlatShareRoom)!";
                            errorMessages.add(msg);
                        }
                    }
                } else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(certificateType)) {
                    // Demand certificates use DemandTotal in the same unit as consumption
                    // certificates and write it to the same thermal characteristic field.
                    BigDecimal demandTotal = DemandTotal.getAsBigDecimal(impl,
                        EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);

                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certificateCreationDate)) {
                        boolean readyToPublish = false;
                        if (demandTotal != null) {
                            readyToPublish = true;
                            out.setThermalCharacteristic(demandTotal);
                        }

                        if (!readyToPublish) {
                            final String msg = "Energie-Bedarfsausweis (vor 01.05.2014) ist ungültig" +
                                " (für FlatShareRoom)!";
                            errorMessages.add(msg);
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certificateCreationDate)) {
                        boolean readyToPublish = false;
                        if (demandTotal != null) {
                            readyToPublish = true;
                            out.getEnergyCertificate().setEnergyEfficiencyClass(
                                this.getEstateEnergyCertificateClass(impl));
                            out.setThermalCharacteristic(demandTotal);
                        }

                        if (!readyToPublish) {
                            final String msg = "Energie-Bedarfsausweis (ab 01.05.2014) ist ungültig" +
                                " (für FlatShareRoom)!";
                            errorMessages.add(msg);
                        }
                    }
                }
            }
        }
        // ==== write energy performance certificate (end) ====


        if (out.getRoomSize() == null || out.getRoomSize().compareTo(BigDecimal.ZERO) < 1) {
            final String msg = "IS24-Pflichtfeld 'RoomSize' nicht angegeben (für FlatShareRoom)!";
            errorMessages.add(msg);
        }
        if (out.getFreeFrom() == null) {
            final String msg = "IS24-Pflichtfeld 'FreeFrom' nicht angegeben (für FlatShareRoom)!";
            errorMessages.add(msg);
        }
        if (out.getFlatShareSize() == null) {
            final String msg = "IS24-Pflichtfeld 'FlatShareSize' nicht angegeben (für FlatShareRoom)!";
            errorMessages.add(msg);
        } else {
            final int flatShareSize = out.getFlatShareSize();
            // The valid range is 2 to 11 inclusive; the 11 produced by the clamping above always
            // passes.
            if (flatShareSize < 2 || flatShareSize > 11) {
                final String msg = "IS24-Pflichtfeld 'FlatShareSize' ist ungültig (für FlatShareRoom)!";
                errorMessages.add(msg);
            }
        }
        // A Courtage object whose HasCourtage flag is null counts as missing as well.
        if (out.getCourtage() == null) {
            final String msg = "IS24-Pflichtfeld 'Courtage' nicht angegeben (für FlatShareRoom)!";
            errorMessages.add(msg);
        } else if (out.getCourtage().getHasCourtage() == null) {
            final String msg = "IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für FlatShareRoom)!";
            errorMessages.add(msg);
        }
    }

    /**
     * Fills a GarageBuy from impl. The price is required; availability dates are not written for a
     * purchase.
     */
    protected void writeEstate(EstateImpl impl, GarageBuy out, List<OpenEstateType> typeMapping, List<String> errorMessages) {
        // ==== write object information (start) ====
        out.setCondition(this.getEstateCondition(impl));

        out.setConstructionYear(BuildYear.getAsInteger(impl));

        out.setCourtage(this.getEstateCourtageInfo(impl));

        out.setGarageType(this.getEstateGarageType(impl, typeMapping));

        out.setHeightGarage(Height.getAsBigDecimal(impl, LengthValue.Unit.M));

        out.setLastRefurbishment(RefurbishmentYear.getAsLong(impl));

        out.setLengthGarage(Length.getAsBigDecimal(impl, LengthValue.Unit.M));

        // Null price results are reported by the required field check at the end of this method.
        out.setPrice(this.getEstatePrice(impl, typeMapping, false, false));

        out.setWidthGarage(Width.getAsBigDecimal(impl, LengthValue.Unit.M));

        BigDecimal floorSize = TotalArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        // A total area that is not positive falls back to the usable area. Unlike the room size,
        // the result is written as it is and may be null or 0.
        if (floorSize == null || floorSize.compareTo(BigDecimal.ZERO) < 1) {
            floorSize = UsableArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        }
        out.setUsableFloorSpace(floorSize);
        // ==== write object information (end) ====


        if (out.getCourtage() == null) {
            final String msg = "IS24-Pflichtfeld 'Courtage' nicht angegeben (für GarageBuy)!";
            errorMessages.add(msg);
        } else if (out.getCourtage().getHasCourtage() == null) {
            final String msg = "IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für GarageBuy)!";
            errorMessages.add(msg);
        }
        if (out.getPrice() == null) {
            final String msg = "IS24-Pflichtfeld 'Price' nicht angegeben (für GarageBuy)!";
            errorMessages.add(msg);
        }
    }

    /**
     * Fills a GarageRent from impl. This mirrors the GarageBuy variant, plus the availability
     * dates, with the same price, courtage and floor space rules.
     */
    protected void writeEstate(EstateImpl impl, GarageRent out, List<OpenEstateType> typeMapping, List<String> errorMessages) {
        // ==== write object information (start) ====
        out.setCondition(this.getEstateCondition(impl));

        out.setConstructionYear(BuildYear.getAsInteger(impl));

        out.setCourtage(this.getEstateCourtageInfo(impl));

        out.setFreeFrom(AvailabilityBeginDate.getAsCalendar(impl));

        out.setFreeUntil(AvailabilityEndDate.getAsCalendar(impl));

        out.setGarageType(this.getEstateGarageType(impl, typeMapping));

        out.setHeightGarage(Height.getAsBigDecimal(impl, LengthValue.Unit.M));

        out.setLastRefurbishment(RefurbishmentYear.getAsLong(impl));

        out.setLengthGarage(Length.getAsBigDecimal(impl, LengthValue.Unit.M));

        out.setPrice(this.getEstatePrice(impl, typeMapping, false, false));

        out.setWidthGarage(Width.getAsBigDecimal(impl, LengthValue.Unit.M));

        BigDecimal floorSize = TotalArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        // Same fallback as for GarageBuy: a total area that is not positive is replaced by the
        // usable area, and the result may stay null.
        if (floorSize == null || floorSize.compareTo(BigDecimal.ZERO) < 1) {
            floorSize = UsableArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        }
        out.setUsableFloorSpace(floorSize);
        // ==== write object information (end) ====


        if (out.getCourtage() == null) {
            final String msg = "IS24-Pflichtfeld 'Courtage' nicht angegeben (für GarageRent)!";
            errorMessages.add(msg);
        } else if (out.getCourtage().getHasCourtage() == null) {
            final String msg = "IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für GarageRent)!";
            errorMessages.add(msg);
        }
        if (out.getPrice() == null) {
            final String msg = "IS24-Pflichtfeld 'Price' nicht angegeben (für GarageRent)!";
            errorMessages.add(msg);
        }
    }
}
