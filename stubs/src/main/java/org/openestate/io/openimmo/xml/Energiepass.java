// Replacement for org.openestate.io.openimmo.xml.Energiepass, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>energiepass</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "energiepass")
public class Energiepass {
    @XmlElement(name = "epart") protected Epart epart;
    @XmlElement(name = "gueltig_bis") protected String gueltigBis;
    @XmlElement(name = "energieverbrauchkennwert") protected String energieverbrauchkennwert;
    @XmlElement(name = "mitwarmwasser") protected Boolean mitwarmwasser;
    @XmlElement(name = "endenergiebedarf") protected String endenergiebedarf;
    @XmlElement(name = "baujahr") protected String baujahr;
    @XmlElement(name = "ausstelldatum") protected Calendar ausstelldatum;
    @XmlElement(name = "wertklasse") protected String wertklasse;
    @XmlElement(name = "stromwert") protected String stromwert;
    @XmlElement(name = "waermewert") protected String waermewert;
    @XmlElement(name = "hwbwert") protected String hwbwert;
    @XmlElement(name = "fgeewert") protected String fgeewert;
    public Epart getEpart() { return epart; }
    public void setEpart(Epart value) { this.epart = value; }
    public String getGueltigBis() { return gueltigBis; }
    public void setGueltigBis(String value) { this.gueltigBis = value; }
    public String getEnergieverbrauchkennwert() { return energieverbrauchkennwert; }
    public void setEnergieverbrauchkennwert(String value) { this.energieverbrauchkennwert = value; }
    public Boolean isMitwarmwasser() { return mitwarmwasser; }
    public Boolean getMitwarmwasser() { return mitwarmwasser; }
    public void setMitwarmwasser(Boolean value) { this.mitwarmwasser = value; }
    public String getEndenergiebedarf() { return endenergiebedarf; }
    public void setEndenergiebedarf(String value) { this.endenergiebedarf = value; }
    public String getBaujahr() { return baujahr; }
    public void setBaujahr(String value) { this.baujahr = value; }
    public Calendar getAusstelldatum() { return ausstelldatum; }
    public void setAusstelldatum(Calendar value) { this.ausstelldatum = value; }
    public String getWertklasse() { return wertklasse; }
    public void setWertklasse(String value) { this.wertklasse = value; }
    public String getStromwert() { return stromwert; }
    public void setStromwert(String value) { this.stromwert = value; }
    public String getWaermewert() { return waermewert; }
    public void setWaermewert(String value) { this.waermewert = value; }
    public String getHwbwert() { return hwbwert; }
    public void setHwbwert(String value) { this.hwbwert = value; }
    public String getFgeewert() { return fgeewert; }
    public void setFgeewert(String value) { this.fgeewert = value; }
    @XmlType(name = "")
    @XmlEnum
    public enum Epart {
        BEDARF,
        VERBRAUCH,
        OHNE,
        NICHT_NOETIG;
    }
}
