// Replaces org.openestate.io.immobiliare_it.xml.Langtxt of the Immobiliare.it library:
// a replacement written from its callers in this project.
package org.openestate.io.immobiliare_it.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "langtxt")
public class Langtxt {
    @XmlAttribute
    protected NationCode language;
    @XmlValue
    protected String value;

    public NationCode getLanguage() {
        return language;
    }

    public void setLanguage(NationCode value) {
        this.language = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
