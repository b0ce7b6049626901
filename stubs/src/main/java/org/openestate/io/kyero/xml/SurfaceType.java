// Replacement for org.openestate.io.kyero.xml.SurfaceType, written from the callers in this project.
package org.openestate.io.kyero.xml;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>surface_type</code> of the Kyero format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "surface_type")
public class SurfaceType {
    @XmlElement(name = "built") protected BigInteger built;
    @XmlElement(name = "plot") protected BigInteger plot;
    public BigInteger getBuilt() { return built; }
    public void setBuilt(BigInteger value) { this.built = value; }
    public BigInteger getPlot() { return plot; }
    public void setPlot(BigInteger value) { this.plot = value; }
}
