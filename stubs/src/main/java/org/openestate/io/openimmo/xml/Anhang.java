// Replacement for org.openestate.io.openimmo.xml.Anhang, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>anhang</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "anhang")
public class Anhang {
    @XmlElement(name = "anhangtitel") protected String anhangtitel;
    @XmlElement(name = "format") protected String format;
    @XmlElement(name = "daten") protected Daten daten;
    @XmlAttribute(name = "location") protected Location location;
    @XmlAttribute(name = "gruppe") protected Gruppe gruppe;
    public String getAnhangtitel() { return anhangtitel; }
    public void setAnhangtitel(String value) { this.anhangtitel = value; }
    public String getFormat() { return format; }
    public void setFormat(String value) { this.format = value; }
    public Daten getDaten() { return daten; }
    public void setDaten(Daten value) { this.daten = value; }
    public Location getLocation() { return location; }
    public void setLocation(Location value) { this.location = value; }
    public Gruppe getGruppe() { return gruppe; }
    public void setGruppe(Gruppe value) { this.gruppe = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum Location {
        INTERN,
        EXTERN,
        REMOTE;
    }
    @XmlType(name = "")
    @XmlEnum
    public enum Gruppe {
        TITELBILD,
        INNENANSICHTEN,
        AUSSENANSICHTEN,
        GRUNDRISS,
        KARTEN_LAGEPLAN,
        ANBIETERLOGO,
        BILD,
        DOKUMENTE,
        LINKS,
        PANORAMA,
        QRCODE,
        FILM,
        FILMLINK,
        EPASS_SKALA,
        ANBOBJURL;
    }
}
