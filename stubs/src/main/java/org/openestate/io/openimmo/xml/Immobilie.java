// Replacement for org.openestate.io.openimmo.xml.Immobilie, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>immobilie</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "immobilie")
public class Immobilie {
    @XmlElement(name = "objektkategorie") protected Objektkategorie objektkategorie;
    @XmlElement(name = "geo") protected Geo geo;
    @XmlElement(name = "kontaktperson") protected Kontaktperson kontaktperson;
    @XmlElement(name = "weitere_adresse") protected List<WeitereAdresse> weitereAdresse = new ArrayList<>();
    @XmlElement(name = "preise") protected Preise preise;
    @XmlElement(name = "bieterverfahren") protected Bieterverfahren bieterverfahren;
    @XmlElement(name = "versteigerung") protected Versteigerung versteigerung;
    @XmlElement(name = "flaechen") protected Flaechen flaechen;
    @XmlElement(name = "ausstattung") protected Ausstattung ausstattung;
    @XmlElement(name = "zustand_angaben") protected ZustandAngaben zustandAngaben;
    @XmlElement(name = "bewertung") protected Bewertung bewertung;
    @XmlElement(name = "infrastruktur") protected Infrastruktur infrastruktur;
    @XmlElement(name = "freitexte") protected Freitexte freitexte;
    @XmlElement(name = "anhaenge") protected Anhaenge anhaenge;
    @XmlElement(name = "verwaltung_objekt") protected VerwaltungObjekt verwaltungObjekt;
    @XmlElement(name = "verwaltung_techn") protected VerwaltungTechn verwaltungTechn;
    @XmlElement(name = "user_defined_simplefield") protected List<UserDefinedSimplefield> userDefinedSimplefield = new ArrayList<>();
    @XmlElement(name = "user_defined_anyfield") protected List<UserDefinedAnyfield> userDefinedAnyfield = new ArrayList<>();
    public Objektkategorie getObjektkategorie() { return objektkategorie; }
    public void setObjektkategorie(Objektkategorie value) { this.objektkategorie = value; }
    public Geo getGeo() { return geo; }
    public void setGeo(Geo value) { this.geo = value; }
    public Kontaktperson getKontaktperson() { return kontaktperson; }
    public void setKontaktperson(Kontaktperson value) { this.kontaktperson = value; }
    public List<WeitereAdresse> getWeitereAdresse() { return weitereAdresse; }
    public Preise getPreise() { return preise; }
    public void setPreise(Preise value) { this.preise = value; }
    public Bieterverfahren getBieterverfahren() { return bieterverfahren; }
    public void setBieterverfahren(Bieterverfahren value) { this.bieterverfahren = value; }
    public Versteigerung getVersteigerung() { return versteigerung; }
    public void setVersteigerung(Versteigerung value) { this.versteigerung = value; }
    public Flaechen getFlaechen() { return flaechen; }
    public void setFlaechen(Flaechen value) { this.flaechen = value; }
    public Ausstattung getAusstattung() { return ausstattung; }
    public void setAusstattung(Ausstattung value) { this.ausstattung = value; }
    public ZustandAngaben getZustandAngaben() { return zustandAngaben; }
    public void setZustandAngaben(ZustandAngaben value) { this.zustandAngaben = value; }
    public Bewertung getBewertung() { return bewertung; }
    public void setBewertung(Bewertung value) { this.bewertung = value; }
    public Infrastruktur getInfrastruktur() { return infrastruktur; }
    public void setInfrastruktur(Infrastruktur value) { this.infrastruktur = value; }
    public Freitexte getFreitexte() { return freitexte; }
    public void setFreitexte(Freitexte value) { this.freitexte = value; }
    public Anhaenge getAnhaenge() { return anhaenge; }
    public void setAnhaenge(Anhaenge value) { this.anhaenge = value; }
    public VerwaltungObjekt getVerwaltungObjekt() { return verwaltungObjekt; }
    public void setVerwaltungObjekt(VerwaltungObjekt value) { this.verwaltungObjekt = value; }
    public VerwaltungTechn getVerwaltungTechn() { return verwaltungTechn; }
    public void setVerwaltungTechn(VerwaltungTechn value) { this.verwaltungTechn = value; }
    public List<UserDefinedSimplefield> getUserDefinedSimplefield() { return userDefinedSimplefield; }
    public List<UserDefinedAnyfield> getUserDefinedAnyfield() { return userDefinedAnyfield; }
}
