// Replaces org.openestate.io.immoxml.xml.Immobilie of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "immobilie")
public class Immobilie {
    protected Anhaenge anhaenge;
    protected Ausstattung ausstattung;
    protected Flaechen flaechen;
    protected Freitexte freitexte;
    protected Geo geo;
    protected Infrastruktur infrastruktur;
    protected Kontaktperson kontaktperson;
    protected Objektkategorie objektkategorie;
    protected Preise preise;
    @XmlElement(name = "verwaltung_objekt")
    protected VerwaltungObjekt verwaltungObjekt;
    @XmlElement(name = "verwaltung_techn")
    protected VerwaltungTechn verwaltungTechn;
    @XmlElement(name = "weitere_adresse")
    protected List<WeitereAdresse> weitereAdresse;
    @XmlElement(name = "zustand_angaben")
    protected ZustandAngaben zustandAngaben;

    public Anhaenge getAnhaenge() {
        return anhaenge;
    }

    public void setAnhaenge(Anhaenge value) {
        this.anhaenge = value;
    }

    public Ausstattung getAusstattung() {
        return ausstattung;
    }

    public void setAusstattung(Ausstattung value) {
        this.ausstattung = value;
    }

    public Flaechen getFlaechen() {
        return flaechen;
    }

    public void setFlaechen(Flaechen value) {
        this.flaechen = value;
    }

    public Freitexte getFreitexte() {
        return freitexte;
    }

    public void setFreitexte(Freitexte value) {
        this.freitexte = value;
    }

    public Geo getGeo() {
        return geo;
    }

    public void setGeo(Geo value) {
        this.geo = value;
    }

    public Infrastruktur getInfrastruktur() {
        return infrastruktur;
    }

    public void setInfrastruktur(Infrastruktur value) {
        this.infrastruktur = value;
    }

    public Kontaktperson getKontaktperson() {
        return kontaktperson;
    }

    public void setKontaktperson(Kontaktperson value) {
        this.kontaktperson = value;
    }

    public Objektkategorie getObjektkategorie() {
        return objektkategorie;
    }

    public void setObjektkategorie(Objektkategorie value) {
        this.objektkategorie = value;
    }

    public Preise getPreise() {
        return preise;
    }

    public void setPreise(Preise value) {
        this.preise = value;
    }

    public VerwaltungObjekt getVerwaltungObjekt() {
        return verwaltungObjekt;
    }

    public void setVerwaltungObjekt(VerwaltungObjekt value) {
        this.verwaltungObjekt = value;
    }

    public VerwaltungTechn getVerwaltungTechn() {
        return verwaltungTechn;
    }

    public void setVerwaltungTechn(VerwaltungTechn value) {
        this.verwaltungTechn = value;
    }

    public List<WeitereAdresse> getWeitereAdresse() {
        if (weitereAdresse == null) weitereAdresse = new ArrayList<>();
        return weitereAdresse;
    }

    public ZustandAngaben getZustandAngaben() {
        return zustandAngaben;
    }

    public void setZustandAngaben(ZustandAngaben value) {
        this.zustandAngaben = value;
    }
}
