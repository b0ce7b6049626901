// Replacement for org.openestate.io.openimmo.xml.Haus, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>haus</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "haus")
public class Haus {
    @XmlAttribute(name = "haustyp") protected Haustyp haustyp;
    public Haustyp getHaustyp() { return haustyp; }
    public void setHaustyp(Haustyp value) { this.haustyp = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum Haustyp {
        REIHENHAUS("REIHENHAUS"),
        REIHENEND("REIHENEND"),
        REIHENMITTEL("REIHENMITTEL"),
        REIHENECK("REIHENECK"),
        DOPPELHAUSHAELFTE("DOPPELHAUSHAELFTE"),
        EINFAMILIENHAUS("EINFAMILIENHAUS"),
        STADTHAUS("STADTHAUS"),
        BUNGALOW("BUNGALOW"),
        VILLA("VILLA"),
        RESTHOF("RESTHOF"),
        BAUERNHAUS("BAUERNHAUS"),
        LANDHAUS("LANDHAUS"),
        SCHLOSS("SCHLOSS"),
        ZWEIFAMILIENHAUS("ZWEIFAMILIENHAUS"),
        MEHRFAMILIENHAUS("MEHRFAMILIENHAUS"),
        FERIENHAUS("FERIENHAUS"),
        BERGHUETTE("BERGHUETTE"),
        CHALET("CHALET"),
        STRANDHAUS("STRANDHAUS"),
        @XmlEnumValue("LAUBE-DATSCHE-GARTENHAUS") LAUBE_DATSCHE_GARTENHAUS("LAUBE-DATSCHE-GARTENHAUS"),
        APARTMENTHAUS("APARTMENTHAUS"),
        BURG("BURG"),
        HERRENHAUS("HERRENHAUS"),
        FINCA("FINCA"),
        RUSTICO("RUSTICO"),
        FERTIGHAUS("FERTIGHAUS"),
        KEINE_ANGABE("KEINE_ANGABE"),
        BETREUTES_WOHNEN("BETREUTES_WOHNEN"),
        KRANKENHAUS("KRANKENHAUS"),
        PFLEGEHEIM("PFLEGEHEIM"),
        SANATORIUM("SANATORIUM"),
        SENIORENHEIM("SENIORENHEIM");
        private final String value;
        Haustyp(String v) { value = v; }
        public String value() { return value; }
        public static Haustyp fromValue(String v) {
            for (Haustyp c : values()) if (c.value.equals(v)) return c;
            throw new IllegalArgumentException(v);
        }
    }
}
