// Replaces org.openestate.io.immoxml.xml.Geo of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * equals and hashCode are not overridden in this stub, so two objects with the same address are
 * unequal, unlike the library class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "geo")
public class Geo {
    protected String bundesland;
    protected BigInteger etage;
    protected String flur;
    protected String flurstueck;
    protected String gemarkung;
    protected String gemeindecode;
    protected Geokoordinaten geokoordinaten;
    protected String hausnummer;
    @XmlElement(name = "lage_gebiet")
    protected LageGebiet lageGebiet;
    @XmlElement(name = "lage_im_bau")
    protected LageImBau lageImBau;
    protected Land land;
    protected String ort;
    protected String plz;
    @XmlElement(name = "regionaler_zusatz")
    protected String regionalerZusatz;
    protected String strasse;
    protected String wohnungsnr;

    public String getBundesland() {
        return bundesland;
    }

    public void setBundesland(String value) {
        this.bundesland = value;
    }

    public BigInteger getEtage() {
        return etage;
    }

    public void setEtage(BigInteger value) {
        this.etage = value;
    }

    public String getFlur() {
        return flur;
    }

    public void setFlur(String value) {
        this.flur = value;
    }

    public String getFlurstueck() {
        return flurstueck;
    }

    public void setFlurstueck(String value) {
        this.flurstueck = value;
    }

    public String getGemarkung() {
        return gemarkung;
    }

    public void setGemarkung(String value) {
        this.gemarkung = value;
    }

    public String getGemeindecode() {
        return gemeindecode;
    }

    public void setGemeindecode(String value) {
        this.gemeindecode = value;
    }

    public Geokoordinaten getGeokoordinaten() {
        return geokoordinaten;
    }

    public void setGeokoordinaten(Geokoordinaten value) {
        this.geokoordinaten = value;
    }

    public String getHausnummer() {
        return hausnummer;
    }

    public void setHausnummer(String value) {
        this.hausnummer = value;
    }

    public LageGebiet getLageGebiet() {
        return lageGebiet;
    }

    public void setLageGebiet(LageGebiet value) {
        this.lageGebiet = value;
    }

    public LageImBau getLageImBau() {
        return lageImBau;
    }

    public void setLageImBau(LageImBau value) {
        this.lageImBau = value;
    }

    public Land getLand() {
        return land;
    }

    public void setLand(Land value) {
        this.land = value;
    }

    public String getOrt() {
        return ort;
    }

    public void setOrt(String value) {
        this.ort = value;
    }

    public String getPlz() {
        return plz;
    }

    public void setPlz(String value) {
        this.plz = value;
    }

    public String getRegionalerZusatz() {
        return regionalerZusatz;
    }

    public void setRegionalerZusatz(String value) {
        this.regionalerZusatz = value;
    }

    public String getStrasse() {
        return strasse;
    }

    public void setStrasse(String value) {
        this.strasse = value;
    }

    public String getWohnungsnr() {
        return wohnungsnr;
    }

    public void setWohnungsnr(String value) {
        this.wohnungsnr = value;
    }
}
