// Replacement for org.openestate.io.openimmo.xml.Versteigerung, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.math.BigDecimal;
import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>versteigerung</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "versteigerung")
public class Versteigerung {
    @XmlElement(name = "zwangsversteigerung") protected Boolean zwangsversteigerung;
    @XmlElement(name = "aktenzeichen") protected String aktenzeichen;
    @XmlElement(name = "zvtermin") protected Calendar zvtermin;
    @XmlElement(name = "amtsgericht") protected String amtsgericht;
    @XmlElement(name = "verkehrswert") protected BigDecimal verkehrswert;
    public Boolean isZwangsversteigerung() { return zwangsversteigerung; }
    public Boolean getZwangsversteigerung() { return zwangsversteigerung; }
    public void setZwangsversteigerung(Boolean value) { this.zwangsversteigerung = value; }
    public String getAktenzeichen() { return aktenzeichen; }
    public void setAktenzeichen(String value) { this.aktenzeichen = value; }
    public Calendar getZvtermin() { return zvtermin; }
    public void setZvtermin(Calendar value) { this.zvtermin = value; }
    public String getAmtsgericht() { return amtsgericht; }
    public void setAmtsgericht(String value) { this.amtsgericht = value; }
    public BigDecimal getVerkehrswert() { return verkehrswert; }
    public void setVerkehrswert(BigDecimal value) { this.verkehrswert = value; }
}
