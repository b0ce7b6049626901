// Replaces org.openestate.io.immoxml.xml.Flaechen of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.math.BigDecimal;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * equals and hashCode are not overridden in this stub, so two objects holding the same areas are
 * never equal, and cannot be told apart in sets or maps. The library class compares them field by
 * field.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "flaechen")
public class Flaechen {
    @XmlElement(name = "anzahl_badezimmer")
    protected BigDecimal anzahlBadezimmer;
    @XmlElement(name = "anzahl_balkon_terrassen")
    protected BigDecimal anzahlBalkonTerrassen;
    @XmlElement(name = "anzahl_betten")
    protected BigDecimal anzahlBetten;
    @XmlElement(name = "anzahl_gewerbeeinheiten")
    protected BigDecimal anzahlGewerbeeinheiten;
    @XmlElement(name = "anzahl_schlafzimmer")
    protected BigDecimal anzahlSchlafzimmer;
    @XmlElement(name = "anzahl_sep_wc")
    protected BigDecimal anzahlSepWc;
    @XmlElement(name = "anzahl_stellplaetze")
    protected BigDecimal anzahlStellplaetze;
    @XmlElement(name = "anzahl_tagungsraeume")
    protected BigDecimal anzahlTagungsraeume;
    @XmlElement(name = "anzahl_wohn_schlafzimmer")
    protected BigDecimal anzahlWohnSchlafzimmer;
    @XmlElement(name = "anzahl_wohneinheiten")
    protected BigDecimal anzahlWohneinheiten;
    @XmlElement(name = "anzahl_zimmer")
    protected BigDecimal anzahlZimmer;
    @XmlElement(name = "balkon_terrasse_flaeche")
    protected BigDecimal balkonTerrasseFlaeche;
    @XmlElement(name = "beheizbare_flaeche")
    protected BigDecimal beheizbareFlaeche;
    protected String bgf;
    protected String bmz;
    protected BigDecimal bueroflaeche;
    protected BigDecimal bueroteilflaeche;
    protected BigDecimal dachbodenflaeche;
    protected Boolean einliegerwohnung;
    protected BigDecimal fensterfront;
    @XmlElement(name = "fensterfront_qm")
    protected BigDecimal fensterfrontQm;
    protected BigDecimal freiflaeche;
    protected BigDecimal gartenflaeche;
    protected BigDecimal gastroflaeche;
    protected BigDecimal gesamtflaeche;
    protected String gfz;
    protected BigDecimal grundstuecksflaeche;
    protected BigDecimal grundstuecksfront;
    protected String grz;
    protected BigDecimal kellerflaeche;
    protected BigDecimal ladenflaeche;
    protected BigDecimal lagerflaeche;
    protected BigDecimal nutzflaeche;
    @XmlElement(name = "plaetze_gastraum")
    protected BigDecimal plaetzeGastraum;
    protected BigDecimal sonstflaeche;
    @XmlElement(name = "teilbar_ab")
    protected BigDecimal teilbarAb;
    protected BigDecimal verkaufsflaeche;
    @XmlElement(name = "vermietbare_flaeche")
    protected BigDecimal vermietbareFlaeche;
    protected BigDecimal verwaltungsflaeche;
    protected BigDecimal wohnflaeche;

    public BigDecimal getAnzahlBadezimmer() {
        return anzahlBadezimmer;
    }

    public void setAnzahlBadezimmer(BigDecimal value) {
        this.anzahlBadezimmer = value;
    }

    public BigDecimal getAnzahlBalkonTerrassen() {
        return anzahlBalkonTerrassen;
    }

    public void setAnzahlBalkonTerrassen(BigDecimal value) {
        this.anzahlBalkonTerrassen = value;
    }

    public BigDecimal getAnzahlBetten() {
        return anzahlBetten;
    }

    public void setAnzahlBetten(BigDecimal value) {
        this.anzahlBetten = value;
    }

    public BigDecimal getAnzahlGewerbeeinheiten() {
        return anzahlGewerbeeinheiten;
    }

    public void setAnzahlGewerbeeinheiten(BigDecimal value) {
        this.anzahlGewerbeeinheiten = value;
    }

    public BigDecimal getAnzahlSchlafzimmer() {
        return anzahlSchlafzimmer;
    }

    public void setAnzahlSchlafzimmer(BigDecimal value) {
        this.anzahlSchlafzimmer = value;
    }

    public BigDecimal getAnzahlSepWc() {
        return anzahlSepWc;
    }

    public void setAnzahlSepWc(BigDecimal value) {
        this.anzahlSepWc = value;
    }

    public BigDecimal getAnzahlStellplaetze() {
        return anzahlStellplaetze;
    }

    public void setAnzahlStellplaetze(BigDecimal value) {
        this.anzahlStellplaetze = value;
    }

    public BigDecimal getAnzahlTagungsraeume() {
        return anzahlTagungsraeume;
    }

    public void setAnzahlTagungsraeume(BigDecimal value) {
        this.anzahlTagungsraeume = value;
    }

    public BigDecimal getAnzahlWohnSchlafzimmer() {
        return anzahlWohnSchlafzimmer;
    }

    public void setAnzahlWohnSchlafzimmer(BigDecimal value) {
        this.anzahlWohnSchlafzimmer = value;
    }

    public BigDecimal getAnzahlWohneinheiten() {
        return anzahlWohneinheiten;
    }

    public void setAnzahlWohneinheiten(BigDecimal value) {
        this.anzahlWohneinheiten = value;
    }

    public BigDecimal getAnzahlZimmer() {
        return anzahlZimmer;
    }

    public void setAnzahlZimmer(BigDecimal value) {
        this.anzahlZimmer = value;
    }

    public BigDecimal getBalkonTerrasseFlaeche() {
        return balkonTerrasseFlaeche;
    }

    public void setBalkonTerrasseFlaeche(BigDecimal value) {
        this.balkonTerrasseFlaeche = value;
    }

    public BigDecimal getBeheizbareFlaeche() {
        return beheizbareFlaeche;
    }

    public void setBeheizbareFlaeche(BigDecimal value) {
        this.beheizbareFlaeche = value;
    }

    public String getBgf() {
        return bgf;
    }

    public void setBgf(String value) {
        this.bgf = value;
    }

    public String getBmz() {
        return bmz;
    }

    public void setBmz(String value) {
        this.bmz = value;
    }

    public BigDecimal getBueroflaeche() {
        return bueroflaeche;
    }

    public void setBueroflaeche(BigDecimal value) {
        this.bueroflaeche = value;
    }

    public BigDecimal getBueroteilflaeche() {
        return bueroteilflaeche;
    }

    public void setBueroteilflaeche(BigDecimal value) {
        this.bueroteilflaeche = value;
    }

    public BigDecimal getDachbodenflaeche() {
        return dachbodenflaeche;
    }

    public void setDachbodenflaeche(BigDecimal value) {
        this.dachbodenflaeche = value;
    }

    public Boolean isEinliegerwohnung() {
        return einliegerwohnung;
    }

    public Boolean getEinliegerwohnung() {
        return einliegerwohnung;
    }

    public void setEinliegerwohnung(Boolean value) {
        this.einliegerwohnung = value;
    }

    public BigDecimal getFensterfront() {
        return fensterfront;
    }

    public void setFensterfront(BigDecimal value) {
        this.fensterfront = value;
    }

    public BigDecimal getFensterfrontQm() {
        return fensterfrontQm;
    }

    public void setFensterfrontQm(BigDecimal value) {
        this.fensterfrontQm = value;
    }

    public BigDecimal getFreiflaeche() {
        return freiflaeche;
    }

    public void setFreiflaeche(BigDecimal value) {
        this.freiflaeche = value;
    }

    public BigDecimal getGartenflaeche() {
        return gartenflaeche;
    }

    public void setGartenflaeche(BigDecimal value) {
        this.gartenflaeche = value;
    }

    public BigDecimal getGastroflaeche() {
        return gastroflaeche;
    }

    public void setGastroflaeche(BigDecimal value) {
        this.gastroflaeche = value;
    }

    public BigDecimal getGesamtflaeche() {
        return gesamtflaeche;
    }

    public void setGesamtflaeche(BigDecimal value) {
        this.gesamtflaeche = value;
    }

    public String getGfz() {
        return gfz;
    }

    public void setGfz(String value) {
        this.gfz = value;
    }

    public BigDecimal getGrundstuecksflaeche() {
        return grundstuecksflaeche;
    }

    public void setGrundstuecksflaeche(BigDecimal value) {
        this.grundstuecksflaeche = value;
    }

    public BigDecimal getGrundstuecksfront() {
        return grundstuecksfront;
    }

    public void setGrundstuecksfront(BigDecimal value) {
        this.grundstuecksfront = value;
    }

    public String getGrz() {
        return grz;
    }

    public void setGrz(String value) {
        this.grz = value;
    }

    public BigDecimal getKellerflaeche() {
        return kellerflaeche;
    }

    public void setKellerflaeche(BigDecimal value) {
        this.kellerflaeche = value;
    }

    public BigDecimal getLadenflaeche() {
        return ladenflaeche;
    }

    public void setLadenflaeche(BigDecimal value) {
        this.ladenflaeche = value;
    }

    public BigDecimal getLagerflaeche() {
        return lagerflaeche;
    }

    public void setLagerflaeche(BigDecimal value) {
        this.lagerflaeche = value;
    }

    public BigDecimal getNutzflaeche() {
        return nutzflaeche;
    }

    public void setNutzflaeche(BigDecimal value) {
        this.nutzflaeche = value;
    }

    public BigDecimal getPlaetzeGastraum() {
        return plaetzeGastraum;
    }

    public void setPlaetzeGastraum(BigDecimal value) {
        this.plaetzeGastraum = value;
    }

    public BigDecimal getSonstflaeche() {
        return sonstflaeche;
    }

    public void setSonstflaeche(BigDecimal value) {
        this.sonstflaeche = value;
    }

    public BigDecimal getTeilbarAb() {
        return teilbarAb;
    }

    public void setTeilbarAb(BigDecimal value) {
        this.teilbarAb = value;
    }

    public BigDecimal getVerkaufsflaeche() {
        return verkaufsflaeche;
    }

    public void setVerkaufsflaeche(BigDecimal value) {
        this.verkaufsflaeche = value;
    }

    public BigDecimal getVermietbareFlaeche() {
        return vermietbareFlaeche;
    }

    public void setVermietbareFlaeche(BigDecimal value) {
        this.vermietbareFlaeche = value;
    }

    public BigDecimal getVerwaltungsflaeche() {
        return verwaltungsflaeche;
    }

    public void setVerwaltungsflaeche(BigDecimal value) {
        this.verwaltungsflaeche = value;
    }

    public BigDecimal getWohnflaeche() {
        return wohnflaeche;
    }

    public void setWohnflaeche(BigDecimal value) {
        this.wohnflaeche = value;
    }
}
