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
import com.jallalio.openestate.impl.attribs.features.BalconyTerrace;
import com.jallalio.openestate.impl.attribs.features.Basement;
import com.jallalio.openestate.impl.attribs.features.CountFloors;
import com.jallalio.openestate.impl.attribs.features.Lift;
import com.jallalio.openestate.impl.attribs.measures.AdministrationArea;
import com.jallalio.openestate.impl.attribs.measures.CommercialArea;
import com.jallalio.openestate.impl.attribs.measures.CountBeds;
import com.jallalio.openestate.impl.attribs.measures.CountGuestroomSeats;
import com.jallalio.openestate.impl.attribs.measures.CountParkingSpaces;
import com.jallalio.openestate.impl.attribs.measures.DivisibleFromArea;
import com.jallalio.openestate.impl.attribs.measures.RemainingAreas;
import com.jallalio.openestate.impl.attribs.measures.SeatingArea;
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
import org.openestate.is24.restapi.xml.realestates.Gastronomy;

/**
 * The converter class is responsible for transferring the original
 * OpenEstate conform estate data into IS24 REST XML objects.
 */
public class Is24RestWriter extends AbstractConverter {
    /**
     * Fills a Gastronomy listing from the estate and adds a message to messages for each required
     * value that is invalid or missing. Fields without a source value stay null. realEstateTypes
     * selects the gastronomy type and the price.
     */
    protected void writeEstate(
            EstateImpl source, Gastronomy target, List<OpenEstateType> realEstateTypes,
            List<String> messages) {

        // Used only to create the energy performance certificate element.
        ObjectFactory factory = new ObjectFactory();

        target.setAdditionalArea(RemainingAreas.getAsBigDecimal(
                source, AreaValue.Unit.SQM));

        target.setAdditionalCosts(getEstateAdditionalCosts(source));

        target.setCellar(getYesNotApplicable(Basement.get(source)));

        // The parking space price below depends on this value. BUY takes the purchase price;
        // anything else, null included, takes the rent.
        target.setCommercializationType(getEstateCommercializationType(source, false));

        target.setCondition(getEstateCondition(source));

        target.setConstructionYear(BuildYear.getAsLong(source));

        // Sets the unknown flag only when no build year was found. Otherwise it stays null rather
        // than false, so the element is left out.
        target.setConstructionYearUnknown(target.getConstructionYear() == null ? Boolean.TRUE : null);

        target.setCourtage(getEstateCourtageInfo(source));

        target.setDistanceToAirport(Is24Utils.getFahrtwegZeit(DistanceToAirport.get(source)));

        target.setDistanceToFM(Is24Utils.getFahrtwegZeit(DistanceToMotorway.get(source)));

        target.setDistanceToMRS(Is24Utils.getFahrtwegZeit(DistanceToMainLineStation.get(source)));

        target.setEnergySourcesEnev2014(getEstateFiringTypes(source));

        target.setGastronomyType(getEstateGastronomyType(source, realEstateTypes));

        target.setHeatingTypeEnev2014(getEstateHeatingType(source));

        target.setInteriorQuality(getEstateInteriorQuality(source));

        target.setLastRefurbishment(RefurbishmentYear.getAsLong(source));

        target.setLift(getYesNotApplicable(Lift.get(source)));

        target.setListed(getYesNotApplicable(MonumentalProtection.get(source)));

        target.setMinDivisible(DivisibleFromArea.getAsBigDecimal(
                source, AreaValue.Unit.SQM));

        target.setNetFloorSpace(SeatingArea.getAsBigDecimal(
                source, AreaValue.Unit.SQM));

        target.setNumberBeds(CountBeds.getAsLong(source));

        target.setNumberOfFloors(CountFloors.getAsString(source, getOpenEstateLanguage()));

        target.setNumberOfParkingSpaces(CountParkingSpaces.getAsLong(source));

        target.setNumberSeats(CountGuestroomSeats.getAsLong(source));

        // The price is required further down; a null result adds the 'Price' message.
        target.setPrice(getEstatePrice(source, realEstateTypes, true, true));

        target.setTerrace(getYesNotApplicable(BalconyTerrace.get(source)));

        /* Kaution als Freitext, ersatzweise als Betrag */
        String depositAttr = StringUtils.trimToNull(
                Deposit.get(source, getOpenEstateLanguage()));
        // Free text has priority. The amount is used only when the text is missing or blank after
        // trimming.
        if (depositAttr == null) depositAttr = StringUtils.trimToNull(
                DepositAmount.getAsString(source, getOpenEstateLanguage()));
        target.setDeposit(depositAttr);

        /* Fussweg zur Bushaltestelle, ersatzweise zum naechsten Bahnhof */
        Long publicTransportAttr = Is24Utils.getFusswegZeit(DistanceToBusStation.get(source));
        // A bus stop walk time of zero or less counts as unknown, so the train station is tried.
        // Non-positive results are then dropped entirely.
        if (publicTransportAttr == null || publicTransportAttr < 1L)
            publicTransportAttr = Is24Utils.getFusswegZeit(DistanceToNextTrainStation.get(source));
        target.setDistanceToPT((publicTransportAttr != null && publicTransportAttr > 0L) ? publicTransportAttr : null);

        /* Verfuegbarkeit als Freitext, ersatzweise als Datum */
        target.setFreeFrom(StringUtils.trimToNull(
                AvailabilityBegin.get(source, getOpenEstateLanguage())));

        // The date is used only when the free text is empty. The text was already trimmed to null,
        // so isBlank catches both cases.
        if (StringUtils.isBlank(target.getFreeFrom())) target.setFreeFrom(StringUtils.trimToNull(
                AvailabilityBeginDate.getAsString(source, getOpenEstateLanguage())));

        /* Stellplatzpreis beim Kauf, sonst Stellplatzmiete */
        if (CommercializationType.BUY.equals(target.getCommercializationType()))
            target.setParkingSpacePrice(CarParkingSpacePrice.getAsBigDecimal(source));
        else target.setParkingSpacePrice(CarParkingSpaceRent.getAsBigDecimal(source));

        /* erste positive Flaeche aus Gesamt-, Gewerbe-, Nutz- und Verwaltungsflaeche */
        BigDecimal floorSpace = TotalArea.getAsBigDecimal(source, AreaValue.Unit.SQM);

        // compareTo(...) < 1 also rejects zero, so a 0 sqm area moves on to the next source just
        // like a missing one. For example, total 0 and commercial 120 gives 120.
        if (floorSpace == null || floorSpace.compareTo(BigDecimal.ZERO) < 1)
            floorSpace = CommercialArea.getAsBigDecimal(source, AreaValue.Unit.SQM);

        if (floorSpace == null || floorSpace.compareTo(BigDecimal.ZERO) < 1)
            floorSpace = UsableArea.getAsBigDecimal(source, AreaValue.Unit.SQM);

        if (floorSpace == null || floorSpace.compareTo(BigDecimal.ZERO) < 1)
            floorSpace = AdministrationArea.getAsBigDecimal(source, AreaValue.Unit.SQM);

        // Whatever this last read returns is filtered again below, so zero or negative never
        // reaches the target.
        if (floorSpace == null || floorSpace.compareTo(BigDecimal.ZERO) < 1)
            floorSpace = TotalArea.getAsBigDecimal(source, AreaValue.Unit.SQM);

        // Only a strictly positive area is sent; otherwise the field stays null and the
        // mandatory-field check below reports it.
        target.setTotalFloorSpace((floorSpace != null && floorSpace.compareTo(BigDecimal.ZERO) > 0) ? floorSpace : null);

        // *** IS24_ENERGY_CERTIFICATE - START ***********
        /* Energieausweis nur ohne internationale Region */
        if (target.getAddress().getInternationalCountryRegion() == null) {
            // Only a certificate flagged as available counts; false and null both fall through to
            // NOT_AVAILABLE_YET, so a missing flag never triggers the value checks below.
            Boolean certAvailable = getEstateEnergyCertificateAvailable(source);
            // The certificate object is created for every estate without an international region,
            // even when no certificate is available, because availability is stored on it.
            target.setEnergyCertificate(factory.createEnergyPerformanceCertificate());
            if (!Boolean.TRUE.equals(certAvailable))
                target.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.NOT_AVAILABLE_YET);
            else {
                target.getEnergyCertificate().setEnergyCertificateAvailability(EnergyCertificateAvailability.AVAILABLE);
                BuildingEnergyRatingType certType = getEstateEnergyCertificateType(source);
                target.setBuildingEnergyRatingType(certType);
                EnergyCertificateCreationDate certDate = getEstateEnergyCertificateDate(source);
                target.getEnergyCertificate().setEnergyCertificateCreationDate(certDate);
                // A rating type other than consumption or demand leaves only availability, type
                // and date in the certificate, with no message.
                if (BuildingEnergyRatingType.ENERGY_CONSUMPTION.equals(certType)) {
                    BigDecimal energyConsumptionTotal = ConsumptionTotal.getAsBigDecimal(source, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyConsumptionElec = ConsumptionElectricity.getAsBigDecimal(source, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyConsumptionHeat = ConsumptionHeating.getAsBigDecimal(source, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    // The certificate date picks the target fields: before 01.05.2014 the
                    // consumption pair goes to the older electricity/heating setters, from that
                    // date to the newer ones. Any other date value writes no consumption values
                    // and adds no message.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certDate)) {
                        // The certificate is accepted if either the electricity/heating pair or
                        // the total is present. Each source is checked on its own, so both may be
                        // written.
                        boolean valid = false;
                        // Electricity and heating are written only as a pair; one of them alone is
                        // dropped and does not count towards validity.
                        if (energyConsumptionElec != null && energyConsumptionHeat != null) {
                            valid = true;
                            target.getEnergyCertificate().setElectricityConsumption(energyConsumptionElec);
                            target.getEnergyCertificate().setHeatingConsumption(energyConsumptionHeat);
                        }
                        if (energyConsumptionTotal != null) {
                            valid = true;
                            target.setThermalCharacteristic(energyConsumptionTotal);
                            // The hot-water flag goes with the total, so it is not written when
                            // only the pair is present.
                            target.setEnergyConsumptionContainsWarmWater(getYesNotApplicable(ConsumptionIncludingHotWater.get(source)));
                        }
                        if (!valid) messages.add("Energie-Verbrauchsausweis (vor 01.05.2014) ist ung\u00fcltig (f\u00fcr Gastronomy)!");
                    }
                    else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certDate)) {
                        boolean valid = false;
                        if (energyConsumptionElec != null && energyConsumptionHeat != null) {
                            valid = true;
                            target.getEnergyCertificate().setEnergyConsumptionElectricity(energyConsumptionElec);
                            target.getEnergyCertificate().setEnergyConsumptionHeating(energyConsumptionHeat);
                        }
                        if (energyConsumptionTotal != null) {
                            valid = true;
                            // From 01.05.2014 the efficiency class is set only together with a
                            // total value, never from the electricity/heating pair alone.
                            target.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(source));
                            target.setThermalCharacteristic(energyConsumptionTotal);
                        }
                        if (!valid) messages.add("Energie-Verbrauchsausweis (ab 01.05.2014) ist ung\u00fcltig (f\u00fcr Gastronomy)!");
                    }
                }
                else if (BuildingEnergyRatingType.ENERGY_REQUIRED.equals(certType)) {
                    BigDecimal energyRequiredTotal = DemandTotal.getAsBigDecimal(source, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyRequiredElec = DemandElectricity.getAsBigDecimal(source, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    BigDecimal energyRequiredHeat = DemandHeating.getAsBigDecimal(source, EnergyConsumptionValue.Unit.KWH_PER_SQM_AND_YEAR);
                    // A demand certificate before 01.05.2014 accepts only the total; electricity
                    // and heating demand are read but ignored on this branch.
                    if (EnergyCertificateCreationDate.BEFORE_01_MAY_2014.equals(certDate)) {
                        boolean valid = false;
                        if (energyRequiredTotal != null) {
                            valid = true;
                            target.setThermalCharacteristic(energyRequiredTotal);
                        }
                        if (!valid) messages.add("Energie-Bedarfsausweis (vor 01.05.2014) ist ung\u00fcltig (f\u00fcr Gastronomy)!");
                    }
                    else if (EnergyCertificateCreationDate.FROM_01_MAY_2014.equals(certDate)) {
                        boolean valid = false;
                        if (energyRequiredElec != null && energyRequiredHeat != null) {
                            valid = true;
                            target.getEnergyCertificate().setThermalCharacteristicElectricity(energyRequiredElec);
                            target.getEnergyCertificate().setThermalCharacteristicHeating(energyRequiredHeat);
                        }
                        if (energyRequiredTotal != null) {
                            valid = true;
                            target.getEnergyCertificate().setEnergyEfficiencyClass(getEstateEnergyCertificateClass(source));
                            target.setThermalCharacteristic(energyRequiredTotal);
                        }
                        if (!valid) messages.add("Energie-Bedarfsausweis (ab 01.05.2014) ist ung\u00fcltig (f\u00fcr Gastronomy)!");
                    }
                }
            }
        }
        // *** IS24_ENERGY_CERTIFICATE - ENDE ***********


        /* ******************************************************************************************************** */
        /* ***** PFLICHTFELDER ************************************************************************************ */
        /* ******************************************************************************************************** */

        /* immer: <totalFloorSpace> */
        if (target.getTotalFloorSpace() == null || target.getTotalFloorSpace().compareTo(BigDecimal.ZERO) < 1) {
            // Problems are reported through messages instead of exceptions, so the target is still
            // filled as far as possible and the caller decides what to do.
            messages.add("IS24-Pflichtfeld 'TotalFloorSpace' nicht angegeben (f\u00fcr Gastronomy)!");
        }

        /* immer: Attribut <gastronomyType> */
        if (target.getGastronomyType() == null)
            messages.add("IS24-Pflichtfeld 'GastronomyType' nicht angegeben (f\u00fcr Gastronomy)!");

        /* immer: Attribut <CommercializationType> (Vermarktungsart - kaufen oder mieten) */
        if (target.getCommercializationType() == null)
            messages.add("IS24-Pflichtfeld 'CommercializationType' nicht angegeben (f\u00fcr Gastronomy)!");

        /* immer: Attribut <courtage> */
        if (target.getCourtage() == null) {
            // Courtage needs both the object and its HasCourtage flag. Only the first missing one
            // is reported.
            messages.add("IS24-Pflichtfeld 'Courtage' nicht angegeben (f\u00fcr Gastronomy)!");
        } else if (target.getCourtage().getHasCourtage() == null) {
            messages.add("IS24-Pflichtfeld 'HasCourtage' nicht angegeben (f\u00fcr Gastronomy)!");
        }

        /* immer: Element <price> */
        if (target.getPrice() == null) {
            messages.add("IS24-Pflichtfeld 'Price' nicht angegeben (f\u00fcr Gastronomy)!");
        }
    }
}
