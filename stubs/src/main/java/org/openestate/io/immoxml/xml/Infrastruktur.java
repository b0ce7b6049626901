// Replaces org.openestate.io.immoxml.xml.Infrastruktur of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "infrastruktur")
public class Infrastruktur {
    protected Ausblick ausblick;
    protected List<Distanzen> distanzen;
    @XmlElement(name = "distanzen_sport")
    protected List<DistanzenSport> distanzenSport;
    protected Boolean zulieferung;

    public Ausblick getAusblick() {
        return ausblick;
    }

    public void setAusblick(Ausblick value) {
        this.ausblick = value;
    }

    public List<Distanzen> getDistanzen() {
        if (distanzen == null) distanzen = new ArrayList<>();
        return distanzen;
    }

    public List<DistanzenSport> getDistanzenSport() {
        if (distanzenSport == null) distanzenSport = new ArrayList<>();
        return distanzenSport;
    }

    public Boolean isZulieferung() {
        return zulieferung;
    }

    public Boolean getZulieferung() {
        return zulieferung;
    }

    public void setZulieferung(Boolean value) {
        this.zulieferung = value;
    }
}
