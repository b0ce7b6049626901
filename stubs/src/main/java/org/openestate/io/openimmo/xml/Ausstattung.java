// Replacement for org.openestate.io.openimmo.xml.Ausstattung, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>ausstattung</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "ausstattung")
public class Ausstattung {
    @XmlElement(name = "ausstatt_kategorie") protected AusstattKategorie ausstattKategorie;
    @XmlElement(name = "wg_geeignet") protected Boolean wgGeeignet;
    @XmlElement(name = "raeume_veraenderbar") protected Boolean raeumeVeraenderbar;
    @XmlElement(name = "bad") protected Bad bad;
    @XmlElement(name = "kueche") protected Kueche kueche;
    @XmlElement(name = "boden") protected Boden boden;
    @XmlElement(name = "kamin") protected Boolean kamin;
    @XmlElement(name = "heizungsart") protected Heizungsart heizungsart;
    @XmlElement(name = "befeuerung") protected Befeuerung befeuerung;
    @XmlElement(name = "klimatisiert") protected Boolean klimatisiert;
    @XmlElement(name = "fahrstuhl") protected Fahrstuhl fahrstuhl;
    @XmlElement(name = "stellplatzart") protected List<Stellplatzart> stellplatzart = new ArrayList<>();
    @XmlElement(name = "gartennutzung") protected Boolean gartennutzung;
    @XmlElement(name = "ausricht_balkon_terrasse") protected AusrichtBalkonTerrasse ausrichtBalkonTerrasse;
    @XmlElement(name = "moebliert") protected Moebliert moebliert;
    @XmlElement(name = "rollstuhlgerecht") protected Boolean rollstuhlgerecht;
    @XmlElement(name = "kabel_sat_tv") protected Boolean kabelSatTv;
    @XmlElement(name = "dvbt") protected Boolean dvbt;
    @XmlElement(name = "barrierefrei") protected Boolean barrierefrei;
    @XmlElement(name = "sauna") protected Boolean sauna;
    @XmlElement(name = "swimmingpool") protected Boolean swimmingpool;
    @XmlElement(name = "wasch_trockenraum") protected Boolean waschTrockenraum;
    @XmlElement(name = "wintergarten") protected Boolean wintergarten;
    @XmlElement(name = "dv_verkabelung") protected Boolean dvVerkabelung;
    @XmlElement(name = "rampe") protected Boolean rampe;
    @XmlElement(name = "hebebuehne") protected Boolean hebebuehne;
    @XmlElement(name = "kran") protected Boolean kran;
    @XmlElement(name = "gastterrasse") protected Boolean gastterrasse;
    @XmlElement(name = "stromanschlusswert") protected BigDecimal stromanschlusswert;
    @XmlElement(name = "kantine_cafeteria") protected Boolean kantineCafeteria;
    @XmlElement(name = "teekueche") protected Boolean teekueche;
    @XmlElement(name = "hallenhoehe") protected BigDecimal hallenhoehe;
    @XmlElement(name = "angeschl_gastronomie") protected AngeschlGastronomie angeschlGastronomie;
    @XmlElement(name = "brauereibindung") protected Boolean brauereibindung;
    @XmlElement(name = "sporteinrichtungen") protected Boolean sporteinrichtungen;
    @XmlElement(name = "wellnessbereich") protected Boolean wellnessbereich;
    @XmlElement(name = "serviceleistungen") protected List<Serviceleistungen> serviceleistungen = new ArrayList<>();
    @XmlElement(name = "telefon_ferienimmobilie") protected Boolean telefonFerienimmobilie;
    @XmlElement(name = "breitband_zugang") protected BreitbandZugang breitbandZugang;
    @XmlElement(name = "umts_empfang") protected Boolean umtsEmpfang;
    @XmlElement(name = "sicherheitstechnik") protected Sicherheitstechnik sicherheitstechnik;
    @XmlElement(name = "unterkellert") protected Unterkellert unterkellert;
    @XmlElement(name = "abstellraum") protected Boolean abstellraum;
    @XmlElement(name = "fahrradraum") protected Boolean fahrradraum;
    @XmlElement(name = "rolladen") protected Boolean rolladen;
    @XmlElement(name = "dachform") protected Dachform dachform;
    @XmlElement(name = "bibliothek") protected Boolean bibliothek;
    @XmlElement(name = "dachboden") protected Boolean dachboden;
    @XmlElement(name = "gaestewc") protected Boolean gaestewc;
    @XmlElement(name = "kabelkanaele") protected Boolean kabelkanaele;
    @XmlElement(name = "seniorengerecht") protected Boolean seniorengerecht;
    public AusstattKategorie getAusstattKategorie() { return ausstattKategorie; }
    public void setAusstattKategorie(AusstattKategorie value) { this.ausstattKategorie = value; }
    public Boolean isWgGeeignet() { return wgGeeignet; }
    public Boolean getWgGeeignet() { return wgGeeignet; }
    public void setWgGeeignet(Boolean value) { this.wgGeeignet = value; }
    public Boolean isRaeumeVeraenderbar() { return raeumeVeraenderbar; }
    public Boolean getRaeumeVeraenderbar() { return raeumeVeraenderbar; }
    public void setRaeumeVeraenderbar(Boolean value) { this.raeumeVeraenderbar = value; }
    public Bad getBad() { return bad; }
    public void setBad(Bad value) { this.bad = value; }
    public Kueche getKueche() { return kueche; }
    public void setKueche(Kueche value) { this.kueche = value; }
    public Boden getBoden() { return boden; }
    public void setBoden(Boden value) { this.boden = value; }
    public Boolean isKamin() { return kamin; }
    public Boolean getKamin() { return kamin; }
    public void setKamin(Boolean value) { this.kamin = value; }
    public Heizungsart getHeizungsart() { return heizungsart; }
    public void setHeizungsart(Heizungsart value) { this.heizungsart = value; }
    public Befeuerung getBefeuerung() { return befeuerung; }
    public void setBefeuerung(Befeuerung value) { this.befeuerung = value; }
    public Boolean isKlimatisiert() { return klimatisiert; }
    public Boolean getKlimatisiert() { return klimatisiert; }
    public void setKlimatisiert(Boolean value) { this.klimatisiert = value; }
    public Fahrstuhl getFahrstuhl() { return fahrstuhl; }
    public void setFahrstuhl(Fahrstuhl value) { this.fahrstuhl = value; }
    public List<Stellplatzart> getStellplatzart() { return stellplatzart; }
    public Boolean isGartennutzung() { return gartennutzung; }
    public Boolean getGartennutzung() { return gartennutzung; }
    public void setGartennutzung(Boolean value) { this.gartennutzung = value; }
    public AusrichtBalkonTerrasse getAusrichtBalkonTerrasse() { return ausrichtBalkonTerrasse; }
    public void setAusrichtBalkonTerrasse(AusrichtBalkonTerrasse value) { this.ausrichtBalkonTerrasse = value; }
    public Moebliert getMoebliert() { return moebliert; }
    public void setMoebliert(Moebliert value) { this.moebliert = value; }
    public Boolean isRollstuhlgerecht() { return rollstuhlgerecht; }
    public Boolean getRollstuhlgerecht() { return rollstuhlgerecht; }
    public void setRollstuhlgerecht(Boolean value) { this.rollstuhlgerecht = value; }
    public Boolean isKabelSatTv() { return kabelSatTv; }
    public Boolean getKabelSatTv() { return kabelSatTv; }
    public void setKabelSatTv(Boolean value) { this.kabelSatTv = value; }
    public Boolean isDvbt() { return dvbt; }
    public Boolean getDvbt() { return dvbt; }
    public void setDvbt(Boolean value) { this.dvbt = value; }
    public Boolean isBarrierefrei() { return barrierefrei; }
    public Boolean getBarrierefrei() { return barrierefrei; }
    public void setBarrierefrei(Boolean value) { this.barrierefrei = value; }
    public Boolean isSauna() { return sauna; }
    public Boolean getSauna() { return sauna; }
    public void setSauna(Boolean value) { this.sauna = value; }
    public Boolean isSwimmingpool() { return swimmingpool; }
    public Boolean getSwimmingpool() { return swimmingpool; }
    public void setSwimmingpool(Boolean value) { this.swimmingpool = value; }
    public Boolean isWaschTrockenraum() { return waschTrockenraum; }
    public Boolean getWaschTrockenraum() { return waschTrockenraum; }
    public void setWaschTrockenraum(Boolean value) { this.waschTrockenraum = value; }
    public Boolean isWintergarten() { return wintergarten; }
    public Boolean getWintergarten() { return wintergarten; }
    public void setWintergarten(Boolean value) { this.wintergarten = value; }
    public Boolean isDvVerkabelung() { return dvVerkabelung; }
    public Boolean getDvVerkabelung() { return dvVerkabelung; }
    public void setDvVerkabelung(Boolean value) { this.dvVerkabelung = value; }
    public Boolean isRampe() { return rampe; }
    public Boolean getRampe() { return rampe; }
    public void setRampe(Boolean value) { this.rampe = value; }
    public Boolean isHebebuehne() { return hebebuehne; }
    public Boolean getHebebuehne() { return hebebuehne; }
    public void setHebebuehne(Boolean value) { this.hebebuehne = value; }
    public Boolean isKran() { return kran; }
    public Boolean getKran() { return kran; }
    public void setKran(Boolean value) { this.kran = value; }
    public Boolean isGastterrasse() { return gastterrasse; }
    public Boolean getGastterrasse() { return gastterrasse; }
    public void setGastterrasse(Boolean value) { this.gastterrasse = value; }
    public BigDecimal getStromanschlusswert() { return stromanschlusswert; }
    public void setStromanschlusswert(BigDecimal value) { this.stromanschlusswert = value; }
    public Boolean isKantineCafeteria() { return kantineCafeteria; }
    public Boolean getKantineCafeteria() { return kantineCafeteria; }
    public void setKantineCafeteria(Boolean value) { this.kantineCafeteria = value; }
    public Boolean isTeekueche() { return teekueche; }
    public Boolean getTeekueche() { return teekueche; }
    public void setTeekueche(Boolean value) { this.teekueche = value; }
    public BigDecimal getHallenhoehe() { return hallenhoehe; }
    public void setHallenhoehe(BigDecimal value) { this.hallenhoehe = value; }
    public AngeschlGastronomie getAngeschlGastronomie() { return angeschlGastronomie; }
    public void setAngeschlGastronomie(AngeschlGastronomie value) { this.angeschlGastronomie = value; }
    public Boolean isBrauereibindung() { return brauereibindung; }
    public Boolean getBrauereibindung() { return brauereibindung; }
    public void setBrauereibindung(Boolean value) { this.brauereibindung = value; }
    public Boolean isSporteinrichtungen() { return sporteinrichtungen; }
    public Boolean getSporteinrichtungen() { return sporteinrichtungen; }
    public void setSporteinrichtungen(Boolean value) { this.sporteinrichtungen = value; }
    public Boolean isWellnessbereich() { return wellnessbereich; }
    public Boolean getWellnessbereich() { return wellnessbereich; }
    public void setWellnessbereich(Boolean value) { this.wellnessbereich = value; }
    public List<Serviceleistungen> getServiceleistungen() { return serviceleistungen; }
    public Boolean isTelefonFerienimmobilie() { return telefonFerienimmobilie; }
    public Boolean getTelefonFerienimmobilie() { return telefonFerienimmobilie; }
    public void setTelefonFerienimmobilie(Boolean value) { this.telefonFerienimmobilie = value; }
    public BreitbandZugang getBreitbandZugang() { return breitbandZugang; }
    public void setBreitbandZugang(BreitbandZugang value) { this.breitbandZugang = value; }
    public Boolean isUmtsEmpfang() { return umtsEmpfang; }
    public Boolean getUmtsEmpfang() { return umtsEmpfang; }
    public void setUmtsEmpfang(Boolean value) { this.umtsEmpfang = value; }
    public Sicherheitstechnik getSicherheitstechnik() { return sicherheitstechnik; }
    public void setSicherheitstechnik(Sicherheitstechnik value) { this.sicherheitstechnik = value; }
    public Unterkellert getUnterkellert() { return unterkellert; }
    public void setUnterkellert(Unterkellert value) { this.unterkellert = value; }
    public Boolean isAbstellraum() { return abstellraum; }
    public Boolean getAbstellraum() { return abstellraum; }
    public void setAbstellraum(Boolean value) { this.abstellraum = value; }
    public Boolean isFahrradraum() { return fahrradraum; }
    public Boolean getFahrradraum() { return fahrradraum; }
    public void setFahrradraum(Boolean value) { this.fahrradraum = value; }
    public Boolean isRolladen() { return rolladen; }
    public Boolean getRolladen() { return rolladen; }
    public void setRolladen(Boolean value) { this.rolladen = value; }
    public Dachform getDachform() { return dachform; }
    public void setDachform(Dachform value) { this.dachform = value; }
    public Boolean isBibliothek() { return bibliothek; }
    public Boolean getBibliothek() { return bibliothek; }
    public void setBibliothek(Boolean value) { this.bibliothek = value; }
    public Boolean isDachboden() { return dachboden; }
    public Boolean getDachboden() { return dachboden; }
    public void setDachboden(Boolean value) { this.dachboden = value; }
    public Boolean isGaestewc() { return gaestewc; }
    public Boolean getGaestewc() { return gaestewc; }
    public void setGaestewc(Boolean value) { this.gaestewc = value; }
    public Boolean isKabelkanaele() { return kabelkanaele; }
    public Boolean getKabelkanaele() { return kabelkanaele; }
    public void setKabelkanaele(Boolean value) { this.kabelkanaele = value; }
    public Boolean isSeniorengerecht() { return seniorengerecht; }
    public Boolean getSeniorengerecht() { return seniorengerecht; }
    public void setSeniorengerecht(Boolean value) { this.seniorengerecht = value; }
}
