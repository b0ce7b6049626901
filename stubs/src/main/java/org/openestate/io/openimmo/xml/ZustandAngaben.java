// Replacement for org.openestate.io.openimmo.xml.ZustandAngaben, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>zustand_angaben</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "zustand_angaben")
public class ZustandAngaben {
    @XmlElement(name = "baujahr") protected String baujahr;
    @XmlElement(name = "letztemodernisierung") protected String letztemodernisierung;
    @XmlElement(name = "zustand") protected Zustand zustand;
    @XmlElement(name = "alter") protected Alter alter;
    @XmlElement(name = "bebaubar_nach") protected BebaubarNach bebaubarNach;
    @XmlElement(name = "erschliessung") protected Erschliessung erschliessung;
    @XmlElement(name = "altlasten") protected String altlasten;
    @XmlElement(name = "energiepass") protected List<Energiepass> energiepass = new ArrayList<>();
    @XmlElement(name = "user_defined_simplefield") protected List<UserDefinedSimplefield> userDefinedSimplefield = new ArrayList<>();
    public String getBaujahr() { return baujahr; }
    public void setBaujahr(String value) { this.baujahr = value; }
    public String getLetztemodernisierung() { return letztemodernisierung; }
    public void setLetztemodernisierung(String value) { this.letztemodernisierung = value; }
    public Zustand getZustand() { return zustand; }
    public void setZustand(Zustand value) { this.zustand = value; }
    public Alter getAlter() { return alter; }
    public void setAlter(Alter value) { this.alter = value; }
    public BebaubarNach getBebaubarNach() { return bebaubarNach; }
    public void setBebaubarNach(BebaubarNach value) { this.bebaubarNach = value; }
    public Erschliessung getErschliessung() { return erschliessung; }
    public void setErschliessung(Erschliessung value) { this.erschliessung = value; }
    public String getAltlasten() { return altlasten; }
    public void setAltlasten(String value) { this.altlasten = value; }
    public List<Energiepass> getEnergiepass() { return energiepass; }
    public List<UserDefinedSimplefield> getUserDefinedSimplefield() { return userDefinedSimplefield; }
}
