package com.jallalio.openestate.impl.is24;
import com.jallalio.openestate.impl.EstateImpl;
import com.jallalio.openestate.impl.OpenEstateType;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBegin;
import com.jallalio.openestate.impl.attribs.administration.AvailabilityBeginDate;
import com.jallalio.openestate.impl.attribs.administration.GrannyFlat;
import com.jallalio.openestate.impl.attribs.administration.HolidayProperty;
import com.jallalio.openestate.impl.attribs.administration.MonumentalProtection;
import com.jallalio.openestate.impl.attribs.administration.Rented;
import com.jallalio.openestate.impl.attribs.condition.BuildYear;
import com.jallalio.openestate.impl.attribs.condition.RefurbishmentYear;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionIncludingHotWater;
import com.jallalio.openestate.impl.attribs.energy_certificate.ConsumptionTotal;
import com.jallalio.openestate.impl.attribs.energy_certificate.DemandTotal;
import com.jallalio.openestate.impl.attribs.features.BarrierFree;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Kitchen;
import com.jallalio.openestate.impl.attribs.features.ResidentialRooms;
import com.jallalio.openestate.impl.attribs.measures.CountBathrooms;
import com.jallalio.openestate.impl.attribs.measures.CountBedrooms;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.CountRooms;
import com.jallalio.openestate.impl.attribs.measures.PlotArea;
import com.jallalio.openestate.impl.attribs.measures.ResidentialArea;
import com.jallalio.openestate.impl.attribs.measures.TotalArea;
import com.jallalio.openestate.impl.attribs.measures.UsableArea;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpacePrice;
import com.jallalio.openestate.impl.attribs.prices.CarParkingSpaceRent;
import com.jallalio.openestate.impl.attribs.prices.Deposit;
import com.jallalio.openestate.impl.attribs.prices.DepositAmount;
import com.jallalio.openestate.impl.attribs.prices.HeatingCosts;
import com.jallalio.openestate.impl.attribs.prices.RentExcludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentIncludingServiceCharges;
import com.jallalio.openestate.impl.attribs.prices.RentalIncomePerMonth;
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
import org.openestate.is24.restapi.xml.realestates.HouseBuy;
import org.openestate.is24.restapi.xml.realestates.HouseRent;

public class Is24RestWriter extends AbstractConverter {

    /**
     * Writes an exported OpenEstate property into an IS24 object.
     *
     * @param impl    the exported OpenEstate property
     * @param buy     the created IS24 REST object for buying real estates
     * @param types   valid IS24 property types for the property
     * @param messages   conversion report
     */
    protected void writeEstate(EstateImpl impl, HouseBuy buy,
            List<OpenEstateType> types, List<String> messages) {
        final ObjectFactory factory = new ObjectFactory();

        // write general information
        buy.setBuildingType(getEstateBuildingType(impl, types));
        buy.setCellar(getYesNotApplicable(Basement.get(impl)));
        buy.setCondition(getEstateCondition(impl));
        buy.setConstructionPhase(getEstateConstructionPhaseType(impl));
        buy.setConstructionYear(BuildYear.getAsInteger(impl));
        // TRUE is set only when no build year is known; otherwise the field is set to null rather
        // than FALSE.
        buy.setConstructionYearUnknown(buy.getConstructionYear() == null ? Boolean.TRUE : null);
        buy.setCourtage(getEstateCourtageInfo(impl));
        buy.setEnergySourcesEnev2014(getEstateFiringTypes(impl));
        buy.setHandicappedAccessible(getYesNotApplicable(BarrierFree.get(impl)));
        buy.setHeatingTypeEnev2014(getEstateHeatingType(impl));
        buy.setInteriorQuality(getEstateInteriorQuality(impl));
        buy.setLastRefurbishment(RefurbishmentYear.getAsInteger(impl));
        buy.setListed(getYesNotApplicable(MonumentalProtection.get(impl)));
        buy.setLodgerFlat(getYesNotApplicable(GrannyFlat.get(impl)));
        buy.setNumberOfBathRooms(CountBathrooms.getAsInteger(impl));
        buy.setNumberOfBedRooms(CountBedrooms.getAsInteger(impl));
        buy.setNumberOfFloors(CountFloors.getAsInteger(impl));
        buy.setNumberOfParkingSpaces(CountParkingSpaces.getAsInteger(impl));
        buy.setParkingSpacePrice(CarParkingSpacePrice.getAsBigDecimal(impl));
        buy.setParkingSpaceType(getEstateParkingSpaceType(impl));
        buy.setPrice(getEstatePrice(impl, types, false, false));
        buy.setRentalIncome(RentalIncomePerMonth.getAsBigDecimal(impl));
        buy.setRented(getYesNotApplicable(Rented.get(impl)));
        buy.setSummerResidencePractical(getYesNotApplicable(HolidayProperty.get(impl)));
        buy.setUsableFloorSpace(UsableArea.getAsBigDecimal(impl, AreaValue.Unit.SQM));

        // write availability, falling back to the availability date
        buy.setFreeFrom(StringUtils.trimToNull(AvailabilityBegin.get(impl, getOpenEstateLanguage())));
        // The free-text availability takes precedence; the formatted date is used only when the
        // text is null or blank after trimming.
        if (StringUtils.isBlank(buy.getFreeFrom())) {
            buy.setFreeFrom(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(impl, getOpenEstateLanguage())));
        }

        // write residential rooms (condition)
        if (ResidentialRooms.hasOption(impl, ResidentialRooms.Option.GUEST_TOILET)) {
            // Only YES is ever set here; without the option the guest toilet field is left
            // untouched.
            buy.setGuestToilet(YesNotApplicableType.YES);
        }

        // write measurement properties
        BigDecimal roomCount = CountRooms.getAsBigDecimal(impl);
        // Null, zero or negative counts are written as ZERO rather than left null, so the field is
        // always set; the requirement check below then reports it as missing because ZERO is not
        // greater than zero.
        buy.setNumberOfRooms((roomCount != null && roomCount.compareTo(BigDecimal.ZERO) > 0 ? roomCount : BigDecimal.ZERO));
        BigDecimal plotArea = PlotArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        buy.setPlotArea((plotArea != null && plotArea.compareTo(BigDecimal.ZERO) > 0 ? plotArea : BigDecimal.ZERO));
        BigDecimal livingSpace = ResidentialArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        // Compared with ZERO via compareTo, so a living area of 0 or less counts as missing and
        // the total area is used instead; for example a residential area of 0 sqm and a total area
        // of 120 sqm gives a living space of 120.
        if (livingSpace == null || livingSpace.compareTo(BigDecimal.ZERO) < 1) livingSpace = TotalArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        buy.setLivingSpace((livingSpace != null && livingSpace.compareTo(BigDecimal.ZERO) > 0 ? livingSpace : BigDecimal.ZERO));

        // write energy certificate/passport
        if (buy.getAddress().getInternationalCountryRegion() == null) {

            Boolean estateEnergyCertificateAvailable = getEstateEnergyCertificateAvailable(impl);
            buy.setEnergyPerformanceCertificate(estateEnergyCertificateAvailable);

            // A fresh certificate object is created whenever this block runs, so
            // getEnergyCertificate() below never returns null here, even when no certificate is
            // available.
            buy.setEnergyCertificate(factory.createEnergyPerformanceCertificate());
            // Boolean.TRUE.equals treats both false and null as "no certificate", so an unknown
            // availability is written as NOT_AVAILABLE_YET.
            if (Boolean.TRUE.equals(estateEnergyCertificateAvailable)) {
                buy.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.AVAILABLE);

                BuildingEnergyRatingType estateEnergyCertificateType = getEstateEnergyCertificateType(impl);
                buy.setBuildingEnergyRatingType(estateEnergyCertificateType);

                EnergyCertificateCreationDate estateEnergyCertificateDate = getEstateEnergyCertificateDate(impl);
                buy.getEnergyCertificate().setEnergyCertificateCreationDate(estateEnergyCertificateDate);

                if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(estateEnergyCertificateType)) {

                    BigDecimal thermalValue = ConsumptionTotal.getAsBigDecimal(impl, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    // The creation date decides which fields are written; if it is neither enum
                    // value, no thermal value is written and no message is added.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            buy.setThermalCharacteristic(thermalValue);
                            // The warm water flag is written only for consumption certificates
                            // dated before 01.05.2014, while the efficiency class is written only
                            // for certificates from that date on.
                            buy.setEnergyConsumptionContainsWarmWater(getYesNotApplicable(ConsumptionIncludingHotWater.get(impl)));
                        }
                        if (!ok) {
                            messages.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig (für HouseBuy)!");
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            buy.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(impl));
                            buy.setThermalCharacteristic(thermalValue);
                        }
                        if (!ok) {
                            messages.add("Energie-Verbrauchsausweis (ab 01.05.2014) ist ungültig (für HouseBuy)!");
                        }
                    }

                } else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(estateEnergyCertificateType)) {

                    // Demand certificates take their value from DemandTotal instead of
                    // ConsumptionTotal, in the same unit of kWh per sqm and year.
                    BigDecimal thermalValue = DemandTotal.getAsBigDecimal(impl, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            buy.setThermalCharacteristic(thermalValue);
                        }
                        if (!ok) {
                            messages.add("Energie-Bedarfsausweis (vor 01.05.2014) ist ungültig (für HouseBuy)!");
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            buy.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(impl));
                            buy.setThermalCharacteristic(thermalValue);
                        }
                        if (!ok) {
                            messages.add("Energie-Bedarfsausweis (ab 01.05.2014) ist ungültig (für HouseBuy)!");
                        }
                    }

                }

            } else {
                buy.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            }

        }

        // check requirements
        if (buy.getLivingSpace() == null || buy.getLivingSpace().compareTo(BigDecimal.ZERO) < 1) {
            messages.add("IS24-Pflichtfeld 'LivingSpace' nicht angegeben (für HouseBuy)!");
        }
        if (buy.getPlotArea() == null || buy.getPlotArea().compareTo(BigDecimal.ZERO) < 1) {
            messages.add("IS24-Pflichtfeld 'PlotArea' nicht angegeben (für HouseBuy)!");
        }
        if (buy.getNumberOfRooms() == null || buy.getNumberOfRooms().compareTo(BigDecimal.ZERO) < 1) {
            messages.add("IS24-Pflichtfeld 'NumberOfRooms' nicht angegeben (für HouseBuy)!");
        }
        // A missing courtage object and a courtage without a HasCourtage value are reported as
        // separate messages, so at most one of the two appears.
        if (buy.getCourtage() == null) {
            messages.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für HouseBuy)!");
        } else if (buy.getCourtage().getHasCourtage() == null) {
            messages.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für HouseBuy)!");
        }
        if (buy.getPrice() == null) {
            messages.add("IS24-Pflichtfeld 'Price' nicht angegeben (für HouseBuy)!");
        }
    }

    /**
     * Writes an exported OpenEstate property into an IS24 object.
     *
     * @param impl    the exported OpenEstate property
     * @param rent   the created IS24 REST object for renting real estates
     * @param types   valid IS24 property types for the property
     * @param messages   conversion report
     */
    protected void writeEstate(EstateImpl impl, HouseRent rent,
            List<OpenEstateType> types, List<String> messages) {
        final ObjectFactory factory = new ObjectFactory();

        // write general information
        rent.setBuildingType(getEstateBuildingType(impl, types));
        rent.setCellar(getYesNotApplicable(Basement.get(impl)));
        rent.setCondition(getEstateCondition(impl));
        rent.setConstructionYear(BuildYear.getAsInteger(impl));
        // TRUE is set only when no build year is known; otherwise the field is set to null rather
        // than FALSE.
        rent.setConstructionYearUnknown(rent.getConstructionYear() == null ? Boolean.TRUE : null);
        rent.setCourtage(getEstateCourtageInfo(impl));
        rent.setEnergySourcesEnev2014(getEstateFiringTypes(impl));
        rent.setHandicappedAccessible(getYesNotApplicable(BarrierFree.get(impl)));
        rent.setHeatingTypeEnev2014(getEstateHeatingType(impl));
        rent.setInteriorQuality(getEstateInteriorQuality(impl));
        rent.setLastRefurbishment(RefurbishmentYear.getAsInteger(impl));
        rent.setNumberOfBathRooms(CountBathrooms.getAsInteger(impl));
        rent.setNumberOfBedRooms(CountBedrooms.getAsInteger(impl));
        rent.setNumberOfFloors(CountFloors.getAsInteger(impl));
        rent.setNumberOfParkingSpaces(CountParkingSpaces.getAsInteger(impl));
        // The rental variant takes its parking price from CarParkingSpaceRent, while the buying
        // variant uses CarParkingSpacePrice.
        rent.setParkingSpacePrice(CarParkingSpaceRent.getAsBigDecimal(impl));
        rent.setParkingSpaceType(getEstateParkingSpaceType(impl));
        rent.setPetsAllowed(getEstatePetsAllowedType(impl));
        rent.setPrice(getEstatePrice(impl, types, false, false));
        rent.setServiceCharge(ServiceCharges.getAsBigDecimal(impl));
        rent.setTotalRent(RentIncludingServiceCharges.getAsBigDecimal(impl));
        rent.setUsableFloorSpace(UsableArea.getAsBigDecimal(impl, AreaValue.Unit.SQM));

        // write rent
        BigDecimal baseRent = RentExcludingServiceCharges.getAsBigDecimal(impl);
        // A null, zero or negative base rent is written as ZERO, so the base rent field is never
        // null; unlike rooms and areas, no requirement message is added for it below.
        rent.setBaseRent((baseRent != null && baseRent.compareTo(BigDecimal.ZERO) > 0 ? baseRent : BigDecimal.ZERO));

        // write kitchen (condition)
        if (Kitchen.hasOption(impl, Kitchen.Option.FITTED_KITCHEN)) {
            // Only true is ever set; without the option the built-in kitchen field is left
            // untouched.
            rent.setBuiltInKitchen(true);
        }

        // write deposit statement
        String s = StringUtils.trimToNull(Deposit.get(impl, getOpenEstateLanguage()));
        // The deposit text takes precedence; the formatted amount is used only when the text is
        // null or empty after trimming.
        if (s == null) s = StringUtils.trimToNull(DepositAmount.getAsString(impl, getOpenEstateLanguage()));
        rent.setDeposit(s);

        // write availability, falling back to the availability date
        rent.setFreeFrom(StringUtils.trimToNull(AvailabilityBegin.get(impl, getOpenEstateLanguage())));
        // The free-text availability takes precedence; the formatted date is used only when the
        // text is null or blank after trimming.
        if (StringUtils.isBlank(rent.getFreeFrom())) {
            rent.setFreeFrom(StringUtils.trimToNull(AvailabilityBeginDate.getAsString(impl, getOpenEstateLanguage())));
        }

        // write residential rooms (condition)
        if (ResidentialRooms.hasOption(impl, ResidentialRooms.Option.GUEST_TOILET)) {
            rent.setGuestToilet(YesNotApplicableType.YES);
        }

        // write service charge options
        Boolean b = ServiceChargesIncludingHeatingCosts.get(impl);
        rent.setHeatingCostsInServiceCharge(getYesNoNotApplicable(b));
        // Heating costs are written only when the including-heating flag is known, either true or
        // false, and the costs are greater than zero.
        if (b != null) {
            BigDecimal heatingCosts = HeatingCosts.getAsBigDecimal(impl);
            if (heatingCosts != null && heatingCosts.compareTo(BigDecimal.ZERO) > 0) {
                rent.setHeatingCosts(heatingCosts);
            }
        }

        // write measurement properties
        BigDecimal roomCount = CountRooms.getAsBigDecimal(impl);
        // Null, zero or negative counts are written as ZERO rather than left null, so the field is
        // always set; the requirement check below then reports it as missing because ZERO is not
        // greater than zero.
        rent.setNumberOfRooms((roomCount != null && roomCount.compareTo(BigDecimal.ZERO) > 0 ? roomCount : BigDecimal.ZERO));
        BigDecimal plotArea = PlotArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        rent.setPlotArea((plotArea != null && plotArea.compareTo(BigDecimal.ZERO) > 0 ? plotArea : BigDecimal.ZERO));
        BigDecimal livingSpace = ResidentialArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        // Compared with ZERO via compareTo, so a living area of 0 or less counts as missing and
        // the total area is used instead; for example a residential area of 0 sqm and a total area
        // of 120 sqm gives a living space of 120.
        if (livingSpace == null || livingSpace.compareTo(BigDecimal.ZERO) < 1) livingSpace = TotalArea.getAsBigDecimal(impl, AreaValue.Unit.SQM);
        rent.setLivingSpace((livingSpace != null && livingSpace.compareTo(BigDecimal.ZERO) > 0 ? livingSpace : BigDecimal.ZERO));

        // write energy certificate/passport
        if (rent.getAddress().getInternationalCountryRegion() == null) {

            Boolean estateEnergyCertificateAvailable = getEstateEnergyCertificateAvailable(impl);
            rent.setEnergyPerformanceCertificate(estateEnergyCertificateAvailable);

            // A fresh certificate object is created whenever this block runs, so
            // getEnergyCertificate() below never returns null here, even when no certificate is
            // available.
            rent.setEnergyCertificate(factory.createEnergyPerformanceCertificate());
            // Boolean.TRUE.equals treats both false and null as "no certificate", so an unknown
            // availability is written as NOT_AVAILABLE_YET.
            if (Boolean.TRUE.equals(estateEnergyCertificateAvailable)) {
                rent.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.AVAILABLE);

                BuildingEnergyRatingType estateEnergyCertificateType = getEstateEnergyCertificateType(impl);
                rent.setBuildingEnergyRatingType(estateEnergyCertificateType);

                EnergyCertificateCreationDate estateEnergyCertificateDate = getEstateEnergyCertificateDate(impl);
                rent.getEnergyCertificate().setEnergyCertificateCreationDate(estateEnergyCertificateDate);

                if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(estateEnergyCertificateType)) {

                    BigDecimal thermalValue = ConsumptionTotal.getAsBigDecimal(impl, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    // The creation date decides which fields are written; if it is neither enum
                    // value, no thermal value is written and no message is added.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            rent.setThermalCharacteristic(thermalValue);
                            // The warm water flag is written only for consumption certificates
                            // dated before 01.05.2014, while the efficiency class is written only
                            // for certificates from that date on.
                            rent.setEnergyConsumptionContainsWarmWater(getYesNotApplicable(ConsumptionIncludingHotWater.get(impl)));
                        }
                        if (!ok) {
                            messages.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ungültig (für HouseRent)!");
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            rent.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(impl));
                            rent.setThermalCharacteristic(thermalValue);
                        }
                        if (!ok) {
                            messages.add("Energie-Verbrauchsausweis (ab 01.05.2014) ist ungültig (für HouseRent)!");
                        }
                    }

                } else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(estateEnergyCertificateType)) {

                    // Demand certificates take their value from DemandTotal instead of
                    // ConsumptionTotal, in the same unit of kWh per sqm and year.
                    BigDecimal thermalValue = DemandTotal.getAsBigDecimal(impl, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            rent.setThermalCharacteristic(thermalValue);
                        }
                        if (!ok) {
                            messages.add("Energie-Bedarfsausweis (vor 01.05.2014) ist ungültig (für HouseRent)!");
                        }
                    } else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(estateEnergyCertificateDate)) {
                        boolean ok = false;
                        if (thermalValue != null) {
                            ok = true;
                            rent.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(impl));
                            rent.setThermalCharacteristic(thermalValue);
                        }
                        if (!ok) {
                            messages.add("Energie-Bedarfsausweis (ab 01.05.2014) ist ungültig (für HouseRent)!");
                        }
                    }

                }

            } else {
                rent.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            }

        }

        // check requirements
        if (rent.getLivingSpace() == null || rent.getLivingSpace().compareTo(BigDecimal.ZERO) < 1) {
            messages.add("IS24-Pflichtfeld 'LivingSpace' nicht angegeben (für HouseRent)!");
        }
        if (rent.getPlotArea() == null || rent.getPlotArea().compareTo(BigDecimal.ZERO) < 1) {
            messages.add("IS24-Pflichtfeld 'PlotArea' nicht angegeben (für HouseRent)!");
        }
        if (rent.getNumberOfRooms() == null || rent.getNumberOfRooms().compareTo(BigDecimal.ZERO) < 1) {
            messages.add("IS24-Pflichtfeld 'NumberOfRooms' nicht angegeben (für HouseRent)!");
        }
        // A missing courtage object and a courtage without a HasCourtage value are reported as
        // separate messages, so at most one of the two appears.
        if (rent.getCourtage() == null) {
            messages.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (für HouseRent)!");
        } else if (rent.getCourtage().getHasCourtage() == null) {
            messages.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (für HouseRent)!");
        }
        if (rent.getPrice() == null) {
            messages.add("IS24-Pflichtfeld 'Price' nicht angegeben (für HouseRent)!");
        }
    }

}
