// Replaces org.openestate.io.immobiliare_it.xml.Box of the Immobiliare.it library:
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
@XmlType(name = "box")
public class Box {
    @XmlAttribute
    protected Box.BoxType type;
    @XmlValue
    protected BigInteger value;

    public Box.BoxType getType() {
        return type;
    }

    public void setType(Box.BoxType value) {
        this.type = value;
    }

    public BigInteger getValue() {
        return value;
    }

    public void setValue(BigInteger value) {
        this.value = value;
    }

    @XmlEnum
    @XmlType(name = "box-type")
    public enum BoxType {
        @XmlEnumValue("box") BOX,
        @XmlEnumValue("no") NO,
        @XmlEnumValue("posto-auto") POSTO_AUTO,
        @XmlEnumValue("rimessa") RIMESSA;
    }
}
