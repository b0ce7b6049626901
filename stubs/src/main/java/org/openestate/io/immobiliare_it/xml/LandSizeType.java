// Replaces org.openestate.io.immobiliare_it.xml.LandSizeType of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import java.math.BigInteger;
import org.openestate.io.immobiliare_it.xml.types.LandSizeUnit;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "land-size-type")
public class LandSizeType {
    @XmlAttribute
    protected LandSizeUnit unit;
    @XmlValue
    protected BigInteger value;

    public LandSizeUnit getUnit() {
        return unit;
    }

    public void setUnit(LandSizeUnit value) {
        this.unit = value;
    }

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }
}
