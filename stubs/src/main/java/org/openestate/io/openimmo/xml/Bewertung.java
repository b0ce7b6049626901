// Replacement for org.openestate.io.openimmo.xml.Bewertung, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>bewertung</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "bewertung")
public class Bewertung {
    @XmlElement(name = "feld") protected List<Feld> feld = new ArrayList<>();
    public List<Feld> getFeld() { return feld; }
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Feld {
        @XmlElement(name = "name") protected String name;
        @XmlElement(name = "wert") protected String wert;
        public String getName() { return name; }
        public void setName(String value) { this.name = value; }
        public String getWert() { return wert; }
        public void setWert(String value) { this.wert = value; }
    }
}
