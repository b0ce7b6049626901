// Replaces org.openestate.io.immoxml.xml.Immoxml of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "immoxml")
public class Immoxml {
    protected Uebertragung uebertragung;
    protected List<Anbieter> anbieter;

    public Uebertragung getUebertragung() {
        return uebertragung;
    }

    public void setUebertragung(Uebertragung value) {
        this.uebertragung = value;
    }

    public List<Anbieter> getAnbieter() {
        if (anbieter == null) anbieter = new ArrayList<>();
        return anbieter;
    }
}
