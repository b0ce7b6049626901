// Replacement for org.openestate.io.openimmo.xml.Kaufpreis, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * Element <code>kaufpreis</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "kaufpreis")
public class Kaufpreis {
    @XmlValue protected BigDecimal value;
    @XmlAttribute(name = "auf_anfrage") protected Boolean aufAnfrage;
    public BigDecimal getValue() { return value; }
    public void setValue(BigDecimal value) { this.value = value; }
    public Boolean isAufAnfrage() { return aufAnfrage; }
    public Boolean getAufAnfrage() { return aufAnfrage; }
    public void setAufAnfrage(Boolean value) { this.aufAnfrage = value; }
}
