// Replaces org.openestate.io.immobiliare_it.xml.ClassEnergyPerformance of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import org.openestate.io.immobiliare_it.xml.types.EnergyUnit;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "class-energy-performance")
public class ClassEnergyPerformance {
    @XmlAttribute
    protected Boolean certified;
    @XmlAttribute
    protected EnergyUnit unit;
    @XmlValue
    protected String value;

    public Boolean isCertified() {
        return certified;
    }

    public void setCertified(Boolean value) {
        this.certified = value;
    }

    public EnergyUnit getUnit() {
        return unit;
    }

    public void setUnit(EnergyUnit value) {
        this.unit = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
