// Replaces org.openestate.io.immoxml.xml.Ausstattung of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ausstattung")
public class Ausstattung {
    @XmlElement(name = "angeschl_gastronomie")
    protected AngeschlGastronomie angeschlGastronomie;
    @XmlElement(name = "ausricht_balkon_terrasse")
    protected AusrichtBalkonTerrasse ausrichtBalkonTerrasse;
    protected Bad bad;
    protected Boolean barrierefrei;
    protected Befeuerung befeuerung;
    protected Boden boden;
    protected Boolean brauereibindung;
    @XmlElement(name = "dv_verkabelung")
    protected Boolean dvVerkabelung;
    protected Fahrstuhl fahrstuhl;
    protected Boolean gartennutzung;
    protected Boolean gastterrasse;
    protected BigDecimal hallenhoehe;
    protected Boolean hebebuehne;
    protected Heizungsart heizungsart;
    @XmlElement(name = "kabel_sat_tv")
    protected Boolean kabelSatTv;
    protected Boolean kamin;
    @XmlElement(name = "kantine_cafeteria")
    protected Boolean kantineCafeteria;
    protected Boolean klimatisiert;
    protected Boolean kran;
    protected Kueche kueche;
    protected Moebliert moebliert;
    @XmlElement(name = "raeume_veraenderbar")
    protected Boolean raeumeVeraenderbar;
    protected Boolean rampe;
    protected Boolean rollstuhlgerecht;
    protected Boolean sauna;
    protected List<Serviceleistungen> serviceleistungen;
    protected Sicherheitstechnik sicherheitstechnik;
    protected Boolean sporteinrichtungen;
    protected List<Stellplatzart> stellplatzart;
    protected BigDecimal stromanschlusswert;
    protected Boolean swimmingpool;
    protected Boolean teekueche;
    @XmlElement(name = "telefon_ferienimmobilie")
    protected Boolean telefonFerienimmobilie;
    protected Unterkellert unterkellert;
    @XmlElement(name = "wasch_trockenraum")
    protected Boolean waschTrockenraum;
    protected Boolean wellnessbereich;
    @XmlElement(name = "wg_geeignet")
    protected Boolean wgGeeignet;

    public AngeschlGastronomie getAngeschlGastronomie() {
        return angeschlGastronomie;
    }

    public void setAngeschlGastronomie(AngeschlGastronomie value) {
        this.angeschlGastronomie = value;
    }

    public AusrichtBalkonTerrasse getAusrichtBalkonTerrasse() {
        return ausrichtBalkonTerrasse;
    }

    public void setAusrichtBalkonTerrasse(AusrichtBalkonTerrasse value) {
        this.ausrichtBalkonTerrasse = value;
    }

    public Bad getBad() {
        return bad;
    }

    public void setBad(Bad value) {
        this.bad = value;
    }

    public Boolean isBarrierefrei() {
        return barrierefrei;
    }

    public Boolean getBarrierefrei() {
        return barrierefrei;
    }

    public void setBarrierefrei(Boolean value) {
        this.barrierefrei = value;
    }

    public Befeuerung getBefeuerung() {
        return befeuerung;
    }

    public void setBefeuerung(Befeuerung value) {
        this.befeuerung = value;
    }

    public Boden getBoden() {
        return boden;
    }

    public void setBoden(Boden value) {
        this.boden = value;
    }

    public Boolean isBrauereibindung() {
        return brauereibindung;
    }

    public Boolean getBrauereibindung() {
        return brauereibindung;
    }

    public void setBrauereibindung(Boolean value) {
        this.brauereibindung = value;
    }

    public Boolean isDvVerkabelung() {
        return dvVerkabelung;
    }

    public Boolean getDvVerkabelung() {
        return dvVerkabelung;
    }

    public void setDvVerkabelung(Boolean value) {
        this.dvVerkabelung = value;
    }

    public Fahrstuhl getFahrstuhl() {
        return fahrstuhl;
    }

    public void setFahrstuhl(Fahrstuhl value) {
        this.fahrstuhl = value;
    }

    public Boolean isGartennutzung() {
        return gartennutzung;
    }

    public Boolean getGartennutzung() {
        return gartennutzung;
    }

    public void setGartennutzung(Boolean value) {
        this.gartennutzung = value;
    }

    public Boolean isGastterrasse() {
        return gastterrasse;
    }

    public Boolean getGastterrasse() {
        return gastterrasse;
    }

    public void setGastterrasse(Boolean value) {
        this.gastterrasse = value;
    }

    public BigDecimal getHallenhoehe() {
        return hallenhoehe;
    }

    public void setHallenhoehe(BigDecimal value) {
        this.hallenhoehe = value;
    }

    public Boolean isHebebuehne() {
        return hebebuehne;
    }

    public Boolean getHebebuehne() {
        return hebebuehne;
    }

    public void setHebebuehne(Boolean value) {
        this.hebebuehne = value;
    }

    public Heizungsart getHeizungsart() {
        return heizungsart;
    }

    public void setHeizungsart(Heizungsart value) {
        this.heizungsart = value;
    }

    public Boolean isKabelSatTv() {
        return kabelSatTv;
    }

    public Boolean getKabelSatTv() {
        return kabelSatTv;
    }

    public void setKabelSatTv(Boolean value) {
        this.kabelSatTv = value;
    }

    public Boolean isKamin() {
        return kamin;
    }

    public Boolean getKamin() {
        return kamin;
    }

    public void setKamin(Boolean value) {
        this.kamin = value;
    }

    public Boolean isKantineCafeteria() {
        return kantineCafeteria;
    }

    public Boolean getKantineCafeteria() {
        return kantineCafeteria;
    }

    public void setKantineCafeteria(Boolean value) {
        this.kantineCafeteria = value;
    }

    public Boolean isKlimatisiert() {
        return klimatisiert;
    }

    public Boolean getKlimatisiert() {
        return klimatisiert;
    }

    public void setKlimatisiert(Boolean value) {
        this.klimatisiert = value;
    }

    public Boolean isKran() {
        return kran;
    }

    public Boolean getKran() {
        return kran;
    }

    public void setKran(Boolean value) {
        this.kran = value;
    }

    public Kueche getKueche() {
        return kueche;
    }

    public void setKueche(Kueche value) {
        this.kueche = value;
    }

    public Moebliert getMoebliert() {
        return moebliert;
    }

    public void setMoebliert(Moebliert value) {
        this.moebliert = value;
    }

    public Boolean isRaeumeVeraenderbar() {
        return raeumeVeraenderbar;
    }

    public Boolean getRaeumeVeraenderbar() {
        return raeumeVeraenderbar;
    }

    public void setRaeumeVeraenderbar(Boolean value) {
        this.raeumeVeraenderbar = value;
    }

    public Boolean isRampe() {
        return rampe;
    }

    public Boolean getRampe() {
        return rampe;
    }

    public void setRampe(Boolean value) {
        this.rampe = value;
    }

    public Boolean isRollstuhlgerecht() {
        return rollstuhlgerecht;
    }

    public Boolean getRollstuhlgerecht() {
        return rollstuhlgerecht;
    }

    public void setRollstuhlgerecht(Boolean value) {
        this.rollstuhlgerecht = value;
    }

    public Boolean isSauna() {
        return sauna;
    }

    public Boolean getSauna() {
        return sauna;
    }

    public void setSauna(Boolean value) {
        this.sauna = value;
    }

    public List<Serviceleistungen> getServiceleistungen() {
        if (serviceleistungen == null) serviceleistungen = new ArrayList<>();
        return serviceleistungen;
    }

    public Sicherheitstechnik getSicherheitstechnik() {
        return sicherheitstechnik;
    }

    public void setSicherheitstechnik(Sicherheitstechnik value) {
        this.sicherheitstechnik = value;
    }

    public Boolean isSporteinrichtungen() {
        return sporteinrichtungen;
    }

    public Boolean getSporteinrichtungen() {
        return sporteinrichtungen;
    }

    public void setSporteinrichtungen(Boolean value) {
        this.sporteinrichtungen = value;
    }

    public List<Stellplatzart> getStellplatzart() {
        if (stellplatzart == null) stellplatzart = new ArrayList<>();
        return stellplatzart;
    }

    public BigDecimal getStromanschlusswert() {
        return stromanschlusswert;
    }

    public void setStromanschlusswert(BigDecimal value) {
        this.stromanschlusswert = value;
    }

    public Boolean isSwimmingpool() {
        return swimmingpool;
    }

    public Boolean getSwimmingpool() {
        return swimmingpool;
    }

    public void setSwimmingpool(Boolean value) {
        this.swimmingpool = value;
    }

    public Boolean isTeekueche() {
        return teekueche;
    }

    public Boolean getTeekueche() {
        return teekueche;
    }

    public void setTeekueche(Boolean value) {
        this.teekueche = value;
    }

    public Boolean isTelefonFerienimmobilie() {
        return telefonFerienimmobilie;
    }

    public Boolean getTelefonFerienimmobilie() {
        return telefonFerienimmobilie;
    }

    public void setTelefonFerienimmobilie(Boolean value) {
        this.telefonFerienimmobilie = value;
    }

    public Unterkellert getUnterkellert() {
        return unterkellert;
    }

    public void setUnterkellert(Unterkellert value) {
        this.unterkellert = value;
    }

    public Boolean isWaschTrockenraum() {
        return waschTrockenraum;
    }

    public Boolean getWaschTrockenraum() {
        return waschTrockenraum;
    }

    public void setWaschTrockenraum(Boolean value) {
        this.waschTrockenraum = value;
    }

    public Boolean isWellnessbereich() {
        return wellnessbereich;
    }

    public Boolean getWellnessbereich() {
        return wellnessbereich;
    }

    public void setWellnessbereich(Boolean value) {
        this.wellnessbereich = value;
    }

    public Boolean isWgGeeignet() {
        return wgGeeignet;
    }

    public Boolean getWgGeeignet() {
        return wgGeeignet;
    }

    public void setWgGeeignet(Boolean value) {
        this.wgGeeignet = value;
    }
}
