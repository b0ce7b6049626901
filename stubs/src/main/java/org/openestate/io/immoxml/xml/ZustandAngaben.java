// Replaces org.openestate.io.immoxml.xml.ZustandAngaben of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "zustand_angaben")
public class ZustandAngaben {
    protected Alter alter;
    protected String altlasten;
    protected String baujahr;
    @XmlElement(name = "bebaubar_nach")
    protected BebaubarNach bebaubarNach;
    protected Erschliessung erschliessung;
    @XmlElement(name = "user_defined_simplefield")
    protected List<UserDefinedSimplefield> userDefinedSimplefield;
    protected Zustand zustand;

    public Alter getAlter() {
        return alter;
    }

    public void setAlter(Alter value) {
        this.alter = value;
    }

    public String getAltlasten() {
        return altlasten;
    }

    public void setAltlasten(String value) {
        this.altlasten = value;
    }

    public String getBaujahr() {
        return baujahr;
    }

    public void setBaujahr(String value) {
        this.baujahr = value;
    }

    public BebaubarNach getBebaubarNach() {
        return bebaubarNach;
    }

    public void setBebaubarNach(BebaubarNach value) {
        this.bebaubarNach = value;
    }

    public Erschliessung getErschliessung() {
        return erschliessung;
    }

    public void setErschliessung(Erschliessung value) {
        this.erschliessung = value;
    }

    public List<UserDefinedSimplefield> getUserDefinedSimplefield() {
        if (userDefinedSimplefield == null) userDefinedSimplefield = new ArrayList<>();
        return userDefinedSimplefield;
    }

    public Zustand getZustand() {
        return zustand;
    }

    public void setZustand(Zustand value) {
        this.zustand = value;
    }
}
