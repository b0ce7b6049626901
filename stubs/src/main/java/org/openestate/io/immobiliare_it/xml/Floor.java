// Replaces org.openestate.io.immobiliare_it.xml.Floor of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "floor")
public class Floor {
    @XmlAttribute
    protected Floor.FloorType type;
    @XmlValue
    protected BigInteger value;

    public Floor.FloorType getType() {
        return type;
    }

    public void setType(Floor.FloorType value) {
        this.type = value;
    }

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }

    @XmlEnum
    @XmlType(name = "floor-type")
    public enum FloorType {
        @XmlEnumValue("attico") ATTICO,
        @XmlEnumValue("piano-terra") PIANO_TERRA,
        @XmlEnumValue("rialzato") RIALZATO;
    }
}
