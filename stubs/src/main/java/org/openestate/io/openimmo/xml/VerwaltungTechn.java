// Replacement for org.openestate.io.openimmo.xml.VerwaltungTechn, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>verwaltung_techn</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "verwaltung_techn")
public class VerwaltungTechn {
    @XmlElement(name = "objektnr_intern") protected String objektnrIntern;
    @XmlElement(name = "objektnr_extern") protected String objektnrExtern;
    @XmlElement(name = "aktion") protected Aktion aktion;
    @XmlElement(name = "aktiv_von") protected Calendar aktivVon;
    @XmlElement(name = "aktiv_bis") protected Calendar aktivBis;
    @XmlElement(name = "openimmo_obid") protected String openimmoObid;
    @XmlElement(name = "kennung_ursprung") protected String kennungUrsprung;
    @XmlElement(name = "stand_vom") protected Calendar standVom;
    @XmlElement(name = "weitergabe_generell") protected Boolean weitergabeGenerell;
    @XmlElement(name = "weitergabe_positiv") protected String weitergabePositiv;
    @XmlElement(name = "weitergabe_negativ") protected String weitergabeNegativ;
    @XmlElement(name = "user_defined_anyfield") protected List<UserDefinedAnyfield> userDefinedAnyfield = new ArrayList<>();
    public String getObjektnrIntern() { return objektnrIntern; }
    public void setObjektnrIntern(String value) { this.objektnrIntern = value; }
    public String getObjektnrExtern() { return objektnrExtern; }
    public void setObjektnrExtern(String value) { this.objektnrExtern = value; }
    public Aktion getAktion() { return aktion; }
    public void setAktion(Aktion value) { this.aktion = value; }
    public Calendar getAktivVon() { return aktivVon; }
    public void setAktivVon(Calendar value) { this.aktivVon = value; }
    public Calendar getAktivBis() { return aktivBis; }
    public void setAktivBis(Calendar value) { this.aktivBis = value; }
    public String getOpenimmoObid() { return openimmoObid; }
    public void setOpenimmoObid(String value) { this.openimmoObid = value; }
    public String getKennungUrsprung() { return kennungUrsprung; }
    public void setKennungUrsprung(String value) { this.kennungUrsprung = value; }
    public Calendar getStandVom() { return standVom; }
    public void setStandVom(Calendar value) { this.standVom = value; }
    public Boolean isWeitergabeGenerell() { return weitergabeGenerell; }
    public Boolean getWeitergabeGenerell() { return weitergabeGenerell; }
    public void setWeitergabeGenerell(Boolean value) { this.weitergabeGenerell = value; }
    public String getWeitergabePositiv() { return weitergabePositiv; }
    public void setWeitergabePositiv(String value) { this.weitergabePositiv = value; }
    public String getWeitergabeNegativ() { return weitergabeNegativ; }
    public void setWeitergabeNegativ(String value) { this.weitergabeNegativ = value; }
    public List<UserDefinedAnyfield> getUserDefinedAnyfield() { return userDefinedAnyfield; }
}
