// Replacement for org.openestate.io.openimmo.xml.Geokoordinaten, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>geokoordinaten</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "geokoordinaten")
public class Geokoordinaten {
    @XmlAttribute(name = "breitengrad") protected BigDecimal breitengrad;
    @XmlAttribute(name = "laengengrad") protected BigDecimal laengengrad;
    public BigDecimal getBreitengrad() { return breitengrad; }
    public void setBreitengrad(BigDecimal value) { this.breitengrad = value; }
    public BigDecimal getLaengengrad() { return laengengrad; }
    public void setLaengengrad(BigDecimal value) { this.laengengrad = value; }
}
