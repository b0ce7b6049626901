// Replaces org.openestate.io.immoxml.xml.VerwaltungTechn of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verwaltung_techn")
public class VerwaltungTechn {
    protected Aktion aktion;
    @XmlElement(name = "aktiv_bis")
    protected Calendar aktivBis;
    @XmlElement(name = "aktiv_von")
    protected Calendar aktivVon;
    @XmlElement(name = "immoxml_obid")
    protected String immoxmlObid;
    @XmlElement(name = "kennung_ursprung")
    protected String kennungUrsprung;
    @XmlElement(name = "objektnr_extern")
    protected String objektnrExtern;
    @XmlElement(name = "objektnr_intern")
    protected String objektnrIntern;
    @XmlElement(name = "stand_vom")
    protected Calendar standVom;
    @XmlElement(name = "weitergabe_generell")
    protected Boolean weitergabeGenerell;
    @XmlElement(name = "weitergabe_negativ")
    protected String weitergabeNegativ;
    @XmlElement(name = "weitergabe_positiv")
    protected String weitergabePositiv;

    public Aktion getAktion() {
        return aktion;
    }

    public void setAktion(Aktion value) {
        this.aktion = value;
    }

    public Calendar getAktivBis() {
        return aktivBis;
    }

    public void setAktivBis(Calendar value) {
        this.aktivBis = value;
    }

    public Calendar getAktivVon() {
        return aktivVon;
    }

    public void setAktivVon(Calendar value) {
        this.aktivVon = value;
    }

    public String getImmoxmlObid() {
        return immoxmlObid;
    }

    public void setImmoxmlObid(String value) {
        this.immoxmlObid = value;
    }

    public String getKennungUrsprung() {
        return kennungUrsprung;
    }

    public void setKennungUrsprung(String value) {
        this.kennungUrsprung = value;
    }

    public String getObjektnrExtern() {
        return objektnrExtern;
    }

    public void setObjektnrExtern(String value) {
        this.objektnrExtern = value;
    }

    public String getObjektnrIntern() {
        return objektnrIntern;
    }

    public void setObjektnrIntern(String value) {
        this.objektnrIntern = value;
    }

    public Calendar getStandVom() {
        return standVom;
    }

    public void setStandVom(Calendar value) {
        this.standVom = value;
    }

    public Boolean isWeitergabeGenerell() {
        return weitergabeGenerell;
    }

    public void setWeitergabeGenerell(Boolean value) {
        this.weitergabeGenerell = value;
    }

    public String getWeitergabeNegativ() {
        return weitergabeNegativ;
    }

    public void setWeitergabeNegativ(String value) {
        this.weitergabeNegativ = value;
    }

    public String getWeitergabePositiv() {
        return weitergabePositiv;
    }

    public void setWeitergabePositiv(String value) {
        this.weitergabePositiv = value;
    }
}
