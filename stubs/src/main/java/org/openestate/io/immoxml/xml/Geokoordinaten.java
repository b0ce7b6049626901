// Replaces org.openestate.io.immoxml.xml.Geokoordinaten of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geokoordinaten")
public class Geokoordinaten {
    @XmlAttribute
    protected BigDecimal breitengrad;
    @XmlAttribute
    protected BigDecimal laengengrad;

    public BigDecimal getBreitengrad() {
        return breitengrad;
    }

    public void setBreitengrad(BigDecimal value) {
        this.breitengrad = value;
    }

    public BigDecimal getLaengengrad() {
        return laengengrad;
    }

    public void setLaengengrad(BigDecimal value) {
        this.laengengrad = value;
    }
}
