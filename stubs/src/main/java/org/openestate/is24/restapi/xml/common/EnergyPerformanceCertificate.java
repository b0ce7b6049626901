// Replacement for a JAXB class of the IS24 REST API (org.openestate.is24.restapi.xml), written from the callers in this project.
package org.openestate.is24.restapi.xml.common;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * This stub has only setters; the generated library class also has a getter for each of these
 * fields.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class EnergyPerformanceCertificate {

    private BigDecimal electricityConsumption;
    private EnergyCertificateAvailability energyCertificateAvailability;
    private EnergyCertificateCreationDate energyCertificateCreationDate;
    private BigDecimal energyConsumptionElectricity;
    private BigDecimal energyConsumptionHeating;
    private EnergyEfficiencyClass energyEfficiencyClass;
    private BigDecimal heatingConsumption;
    private BigDecimal thermalCharacteristicElectricity;
    private BigDecimal thermalCharacteristicHeating;

    public void setElectricityConsumption(BigDecimal value) { this.electricityConsumption = value; }
    public void setEnergyCertificateAvailability(EnergyCertificateAvailability value) { this.energyCertificateAvailability = value; }
    public void setEnergyCertificateCreationDate(EnergyCertificateCreationDate value) { this.energyCertificateCreationDate = value; }
    public void setEnergyConsumptionElectricity(BigDecimal value) { this.energyConsumptionElectricity = value; }
    public void setEnergyConsumptionHeating(BigDecimal value) { this.energyConsumptionHeating = value; }
    public void setEnergyEfficiencyClass(EnergyEfficiencyClass value) { this.energyEfficiencyClass = value; }
    public void setHeatingConsumption(BigDecimal value) { this.heatingConsumption = value; }
    public void setThermalCharacteristicElectricity(BigDecimal value) { this.thermalCharacteristicElectricity = value; }
    public void setThermalCharacteristicHeating(BigDecimal value) { this.thermalCharacteristicHeating = value; }
}
