// Replaces org.openestate.io.immoxml.xml.Anbieter of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "anbieter")
public class Anbieter {
    protected Anhang anhang;
    protected String anbieternr;
    protected String firma;
    protected List<Immobilie> immobilie;
    @XmlElement(name = "immoxml_anid")
    protected String immoxmlAnid;
    protected String impressum;

    public Anhang getAnhang() {
        return anhang;
    }

    public void setAnhang(Anhang value) {
        this.anhang = value;
    }

    public String getAnbieternr() {
        return anbieternr;
    }

    public void setAnbieternr(String value) {
        this.anbieternr = value;
    }

    public String getFirma() {
        return firma;
    }

    public void setFirma(String value) {
        this.firma = value;
    }

    public List<Immobilie> getImmobilie() {
        if (immobilie == null) immobilie = new ArrayList<>();
        return immobilie;
    }

    public String getImmoxmlAnid() {
        return immoxmlAnid;
    }

    public void setImmoxmlAnid(String value) {
        this.immoxmlAnid = value;
    }

    public String getImpressum() {
        return impressum;
    }

    public void setImpressum(String value) {
        this.impressum = value;
    }
}
