// Replacement for org.openestate.io.openimmo.xml.Anbieter, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>anbieter</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "anbieter")
public class Anbieter {
    @XmlElement(name = "anbieternr") protected String anbieternr;
    @XmlElement(name = "firma") protected String firma;
    @XmlElement(name = "openimmo_anid") protected String openimmoAnid;
    @XmlElement(name = "lizenzkennung") protected String lizenzkennung;
    @XmlElement(name = "impressum") protected String impressum;
    @XmlElement(name = "impressum_strukt") protected ImpressumStrukt impressumStrukt;
    @XmlElement(name = "immobilie") protected List<Immobilie> immobilie = new ArrayList<>();
    @XmlElement(name = "anhang") protected Anhang anhang;
    public String getAnbieternr() { return anbieternr; }
    public void setAnbieternr(String value) { this.anbieternr = value; }
    public String getFirma() { return firma; }
    public void setFirma(String value) { this.firma = value; }
    public String getOpenimmoAnid() { return openimmoAnid; }
    public void setOpenimmoAnid(String value) { this.openimmoAnid = value; }
    public String getLizenzkennung() { return lizenzkennung; }
    public void setLizenzkennung(String value) { this.lizenzkennung = value; }
    public String getImpressum() { return impressum; }
    public void setImpressum(String value) { this.impressum = value; }
    public ImpressumStrukt getImpressumStrukt() { return impressumStrukt; }
    public void setImpressumStrukt(ImpressumStrukt value) { this.impressumStrukt = value; }
    public List<Immobilie> getImmobilie() { return immobilie; }
    public Anhang getAnhang() { return anhang; }
    public void setAnhang(Anhang value) { this.anhang = value; }
}
