// Replacement for org.openestate.io.openimmo.xml.Infrastruktur, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>infrastruktur</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "infrastruktur")
public class Infrastruktur {
    @XmlElement(name = "zulieferung") protected Boolean zulieferung;
    @XmlElement(name = "ausblick") protected Ausblick ausblick;
    @XmlElement(name = "distanzen") protected List<Distanzen> distanzen = new ArrayList<>();
    @XmlElement(name = "distanzen_sport") protected List<DistanzenSport> distanzenSport = new ArrayList<>();
    public Boolean isZulieferung() { return zulieferung; }
    public Boolean getZulieferung() { return zulieferung; }
    public void setZulieferung(Boolean value) { this.zulieferung = value; }
    public Ausblick getAusblick() { return ausblick; }
    public void setAusblick(Ausblick value) { this.ausblick = value; }
    public List<Distanzen> getDistanzen() { return distanzen; }
    public List<DistanzenSport> getDistanzenSport() { return distanzenSport; }
}
