// Replaces org.openestate.io.immobiliare_it.xml.PictureProject of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "picture-project")
public class PictureProject {
    @XmlAttribute
    protected BigInteger position;
    @XmlValue
    protected String value;

    public BigInteger getPosition() {
        return position;
    }

    public void setPosition(BigInteger value) {
        this.position = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
