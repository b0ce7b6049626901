// Replacement for org.openestate.io.trovit.xml.PlotAreaType, written from the callers in this project.
package org.openestate.io.trovit.xml;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;
import org.openestate.io.trovit.xml.types.AreaUnitValue;

/**
 * Element <code>plot_area_type</code> of the Trovit format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "plot_area_type")
public class PlotAreaType {
    @XmlValue protected BigInteger value;
    @XmlAttribute(name = "unit") protected AreaUnitValue unit;
    public BigInteger getValue() { return value; }
    public void setValue(BigInteger value) { this.value = value; }
    public AreaUnitValue getUnit() { return unit; }
    public void setUnit(AreaUnitValue value) { this.unit = value; }
}
