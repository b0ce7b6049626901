// Replacement for org.openestate.io.openimmo.xml.Geo, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.math.BigInteger;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>geo</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "geo")
public class Geo {
    @XmlElement(name = "plz") protected String plz;
    @XmlElement(name = "ort") protected String ort;
    @XmlElement(name = "geokoordinaten") protected Geokoordinaten geokoordinaten;
    @XmlElement(name = "strasse") protected String strasse;
    @XmlElement(name = "hausnummer") protected String hausnummer;
    @XmlElement(name = "bundesland") protected String bundesland;
    @XmlElement(name = "land") protected Land land;
    @XmlElement(name = "gemeindecode") protected String gemeindecode;
    @XmlElement(name = "flur") protected String flur;
    @XmlElement(name = "flurstueck") protected String flurstueck;
    @XmlElement(name = "gemarkung") protected String gemarkung;
    @XmlElement(name = "etage") protected BigInteger etage;
    @XmlElement(name = "anzahl_etagen") protected BigInteger anzahlEtagen;
    @XmlElement(name = "lage_im_bau") protected LageImBau lageImBau;
    @XmlElement(name = "wohnungsnr") protected String wohnungsnr;
    @XmlElement(name = "lage_gebiet") protected LageGebiet lageGebiet;
    @XmlElement(name = "regionaler_zusatz") protected String regionalerZusatz;
    public String getPlz() { return plz; }
    public void setPlz(String value) { this.plz = value; }
    public String getOrt() { return ort; }
    public void setOrt(String value) { this.ort = value; }
    public Geokoordinaten getGeokoordinaten() { return geokoordinaten; }
    public void setGeokoordinaten(Geokoordinaten value) { this.geokoordinaten = value; }
    public String getStrasse() { return strasse; }
    public void setStrasse(String value) { this.strasse = value; }
    public String getHausnummer() { return hausnummer; }
    public void setHausnummer(String value) { this.hausnummer = value; }
    public String getBundesland() { return bundesland; }
    public void setBundesland(String value) { this.bundesland = value; }
    public Land getLand() { return land; }
    public void setLand(Land value) { this.land = value; }
    public String getGemeindecode() { return gemeindecode; }
    public void setGemeindecode(String value) { this.gemeindecode = value; }
    public String getFlur() { return flur; }
    public void setFlur(String value) { this.flur = value; }
    public String getFlurstueck() { return flurstueck; }
    public void setFlurstueck(String value) { this.flurstueck = value; }
    public String getGemarkung() { return gemarkung; }
    public void setGemarkung(String value) { this.gemarkung = value; }
    public BigInteger getEtage() { return etage; }
    public void setEtage(BigInteger value) { this.etage = value; }
    public BigInteger getAnzahlEtagen() { return anzahlEtagen; }
    public void setAnzahlEtagen(BigInteger value) { this.anzahlEtagen = value; }
    public LageImBau getLageImBau() { return lageImBau; }
    public void setLageImBau(LageImBau value) { this.lageImBau = value; }
    public String getWohnungsnr() { return wohnungsnr; }
    public void setWohnungsnr(String value) { this.wohnungsnr = value; }
    public LageGebiet getLageGebiet() { return lageGebiet; }
    public void setLageGebiet(LageGebiet value) { this.lageGebiet = value; }
    public String getRegionalerZusatz() { return regionalerZusatz; }
    public void setRegionalerZusatz(String value) { this.regionalerZusatz = value; }
}
