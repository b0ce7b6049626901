// Replacement for org.openestate.io.openimmo.xml.Bieterverfahren, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>bieterverfahren</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "bieterverfahren")
public class Bieterverfahren {
    @XmlElement(name = "beginn_angebotsphase") protected Calendar beginnAngebotsphase;
    public Calendar getBeginnAngebotsphase() { return beginnAngebotsphase; }
    public void setBeginnAngebotsphase(Calendar value) { this.beginnAngebotsphase = value; }
}
