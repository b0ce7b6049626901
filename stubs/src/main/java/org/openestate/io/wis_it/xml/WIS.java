// Replacement for a JAXB class of the WIS.it format (org.openestate.io.wis_it.xml), written from the callers in this project.
package org.openestate.io.wis_it.xml;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "WIS")
@XmlAccessorType(XmlAccessType.FIELD)
public class WIS {

    @XmlElement(name = "BENUTZER")
    protected WIS.BENUTZER BENUTZER;

    @XmlElement(name = "OBJEKTE")
    protected WIS.OBJEKTE OBJEKTE;

    public WIS.BENUTZER getBENUTZER() {
        return this.BENUTZER;
    }

    public void setBENUTZER(WIS.BENUTZER value) {
        this.BENUTZER = value;
    }

    public WIS.OBJEKTE getOBJEKTE() {
        return this.OBJEKTE;
    }

    public void setOBJEKTE(WIS.OBJEKTE value) {
        this.OBJEKTE = value;
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class BENUTZER {

        @XmlElement(name = "KDNR")
        protected String KDNR;

        public String getKDNR() {
            return this.KDNR;
        }

        public void setKDNR(String value) {
            this.KDNR = value;
        }
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class OBJEKTE {

        @XmlAttribute(name = "ANZAHL")
        protected BigInteger ANZAHL;

        @XmlElement(name = "OBJEKT")
        protected List<ObjectType> OBJEKT;

        public BigInteger getANZAHL() {
            return this.ANZAHL;
        }

        public void setANZAHL(BigInteger value) {
            this.ANZAHL = value;
        }

        public List<ObjectType> getOBJEKT() {
            if (this.OBJEKT == null) this.OBJEKT = new ArrayList<>();
            return this.OBJEKT;
        }
    }
}
