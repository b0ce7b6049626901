// Replacement for org.openestate.io.openimmo.xml.BreitbandZugang, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>breitband_zugang</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "breitband_zugang")
public class BreitbandZugang {
    @XmlAttribute(name = "art") protected String art;
    @XmlAttribute(name = "speed") protected BigDecimal speed;
    public String getArt() { return art; }
    public void setArt(String value) { this.art = value; }
    public BigDecimal getSpeed() { return speed; }
    public void setSpeed(BigDecimal value) { this.speed = value; }
}
