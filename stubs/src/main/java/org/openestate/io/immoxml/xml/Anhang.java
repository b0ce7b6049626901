// Replaces org.openestate.io.immoxml.xml.Anhang of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "anhang")
public class Anhang {
    protected String anhangtitel;
    protected Daten daten;
    protected String format;
    @XmlAttribute
    protected Anhang.Gruppe gruppe;
    @XmlAttribute
    protected Anhang.Location location;

    public String getAnhangtitel() {
        return anhangtitel;
    }

    public void setAnhangtitel(String value) {
        this.anhangtitel = value;
    }

    public Daten getDaten() {
        return daten;
    }

    public void setDaten(Daten value) {
        this.daten = value;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String value) {
        this.format = value;
    }

    public Anhang.Gruppe getGruppe() {
        return gruppe;
    }

    public void setGruppe(Anhang.Gruppe value) {
        this.gruppe = value;
    }

    public Anhang.Location getLocation() {
        return location;
    }

    public void setLocation(Anhang.Location value) {
        this.location = value;
    }

    /**
     * Lacks the value() and static fromValue(String) methods that the library enum has.
     */
    @XmlEnum
    @XmlType(name = "gruppe")
    public enum Gruppe {
        AUSSENANSICHTEN,
        BILD,
        DOKUMENTE,
        GRUNDRISS,
        INNENANSICHTEN,
        KARTEN_LAGEPLAN,
        LINKS,
        PANORAMA;
    }

    /**
     * Lacks the value() and static fromValue(String) methods that the library enum has.
     */
    @XmlEnum
    @XmlType(name = "location")
    public enum Location {
        EXTERN,
        INTERN;
    }
}
