// Replaces org.openestate.io.immoxml.xml.Preise of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "preise")
public class Preise {
    protected BigDecimal abstand;
    @XmlElement(name = "aussen_courtage")
    protected AussenCourtage aussenCourtage;
    protected BigDecimal erbpacht;
    protected BigDecimal erschliessungskosten;
    @XmlElement(name = "freitext_preis")
    protected String freitextPreis;
    protected BigDecimal geschaeftsguthaben;
    protected BigDecimal hausgeld;
    protected BigDecimal heizkosten;
    @XmlElement(name = "innen_courtage")
    protected InnenCourtage innenCourtage;
    protected BigDecimal kaltmiete;
    protected BigDecimal kaufpreis;
    @XmlElement(name = "kaufpreis_pro_qm")
    protected BigDecimal kaufpreisProQm;
    protected BigDecimal kaution;
    @XmlElement(name = "mieteinnahmen_ist")
    protected BigDecimal mieteinnahmenIst;
    @XmlElement(name = "mieteinnahmen_soll")
    protected BigDecimal mieteinnahmenSoll;
    @XmlElement(name = "mietpreis_pro_qm")
    protected BigDecimal mietpreisProQm;
    protected BigDecimal mietzuschlaege;
    @XmlElement(name = "mwst_satz")
    protected BigDecimal mwstSatz;
    protected BigDecimal nebenkosten;
    protected BigDecimal nettokaltmiete;
    protected BigDecimal nettorendite;
    protected BigDecimal pacht;
    @XmlElement(name = "preis_zeiteinheit")
    protected PreisZeiteinheit preisZeiteinheit;
    @XmlElement(name = "preis_zeitraum_bis")
    protected Calendar preisZeitraumBis;
    @XmlElement(name = "preis_zeitraum_von")
    protected Calendar preisZeitraumVon;
    @XmlElement(name = "stp_carport")
    protected Stellplatz stpCarport;
    @XmlElement(name = "stp_duplex")
    protected Stellplatz stpDuplex;
    @XmlElement(name = "stp_freiplatz")
    protected Stellplatz stpFreiplatz;
    @XmlElement(name = "stp_garage")
    protected Stellplatz stpGarage;
    @XmlElement(name = "stp_parkhaus")
    protected Stellplatz stpParkhaus;
    @XmlElement(name = "stp_sonstige")
    protected List<StpSonstige> stpSonstige;
    @XmlElement(name = "stp_tiefgarage")
    protected Stellplatz stpTiefgarage;
    @XmlElement(name = "user_defined_anyfield")
    protected List<UserDefinedAnyfield> userDefinedAnyfield;
    protected Waehrung waehrung;
    protected BigDecimal warmmiete;
    @XmlElement(name = "xfache")
    protected String xFache;
    @XmlElement(name = "zzg_mehrwertsteuer")
    protected Boolean zzgMehrwertsteuer;

    public BigDecimal getAbstand() {
        return abstand;
    }

    public void setAbstand(BigDecimal value) {
        this.abstand = value;
    }

    public AussenCourtage getAussenCourtage() {
        return aussenCourtage;
    }

    public void setAussenCourtage(AussenCourtage value) {
        this.aussenCourtage = value;
    }

    public BigDecimal getErbpacht() {
        return erbpacht;
    }

    public void setErbpacht(BigDecimal value) {
        this.erbpacht = value;
    }

    public BigDecimal getErschliessungskosten() {
        return erschliessungskosten;
    }

    public void setErschliessungskosten(BigDecimal value) {
        this.erschliessungskosten = value;
    }

    public String getFreitextPreis() {
        return freitextPreis;
    }

    public void setFreitextPreis(String value) {
        this.freitextPreis = value;
    }

    public BigDecimal getGeschaeftsguthaben() {
        return geschaeftsguthaben;
    }

    public void setGeschaeftsguthaben(BigDecimal value) {
        this.geschaeftsguthaben = value;
    }

    public BigDecimal getHausgeld() {
        return hausgeld;
    }

    public void setHausgeld(BigDecimal value) {
        this.hausgeld = value;
    }

    public BigDecimal getHeizkosten() {
        return heizkosten;
    }

    public void setHeizkosten(BigDecimal value) {
        this.heizkosten = value;
    }

    public InnenCourtage getInnenCourtage() {
        return innenCourtage;
    }

    public void setInnenCourtage(InnenCourtage value) {
        this.innenCourtage = value;
    }

    public BigDecimal getKaltmiete() {
        return kaltmiete;
    }

    public void setKaltmiete(BigDecimal value) {
        this.kaltmiete = value;
    }

    public BigDecimal getKaufpreis() {
        return kaufpreis;
    }

    public void setKaufpreis(BigDecimal value) {
        this.kaufpreis = value;
    }

    public BigDecimal getKaufpreisProQm() {
        return kaufpreisProQm;
    }

    public void setKaufpreisProQm(BigDecimal value) {
        this.kaufpreisProQm = value;
    }

    public BigDecimal getKaution() {
        return kaution;
    }

    public void setKaution(BigDecimal value) {
        this.kaution = value;
    }

    public BigDecimal getMieteinnahmenIst() {
        return mieteinnahmenIst;
    }

    public void setMieteinnahmenIst(BigDecimal value) {
        this.mieteinnahmenIst = value;
    }

    public BigDecimal getMieteinnahmenSoll() {
        return mieteinnahmenSoll;
    }

    public void setMieteinnahmenSoll(BigDecimal value) {
        this.mieteinnahmenSoll = value;
    }

    public BigDecimal getMietpreisProQm() {
        return mietpreisProQm;
    }

    public void setMietpreisProQm(BigDecimal value) {
        this.mietpreisProQm = value;
    }

    public BigDecimal getMietzuschlaege() {
        return mietzuschlaege;
    }

    public void setMietzuschlaege(BigDecimal value) {
        this.mietzuschlaege = value;
    }

    public BigDecimal getMwstSatz() {
        return mwstSatz;
    }

    public void setMwstSatz(BigDecimal value) {
        this.mwstSatz = value;
    }

    public BigDecimal getNebenkosten() {
        return nebenkosten;
    }

    public void setNebenkosten(BigDecimal value) {
        this.nebenkosten = value;
    }

    public BigDecimal getNettokaltmiete() {
        return nettokaltmiete;
    }

    public void setNettokaltmiete(BigDecimal value) {
        this.nettokaltmiete = value;
    }

    public BigDecimal getNettorendite() {
        return nettorendite;
    }

    public void setNettorendite(BigDecimal value) {
        this.nettorendite = value;
    }

    public BigDecimal getPacht() {
        return pacht;
    }

    public void setPacht(BigDecimal value) {
        this.pacht = value;
    }

    public PreisZeiteinheit getPreisZeiteinheit() {
        return preisZeiteinheit;
    }

    public void setPreisZeiteinheit(PreisZeiteinheit value) {
        this.preisZeiteinheit = value;
    }

    public Calendar getPreisZeitraumBis() {
        return preisZeitraumBis;
    }

    public void setPreisZeitraumBis(Calendar value) {
        this.preisZeitraumBis = value;
    }

    public Calendar getPreisZeitraumVon() {
        return preisZeitraumVon;
    }

    public void setPreisZeitraumVon(Calendar value) {
        this.preisZeitraumVon = value;
    }

    public Stellplatz getStpCarport() {
        return stpCarport;
    }

    public void setStpCarport(Stellplatz value) {
        this.stpCarport = value;
    }

    public Stellplatz getStpDuplex() {
        return stpDuplex;
    }

    public void setStpDuplex(Stellplatz value) {
        this.stpDuplex = value;
    }

    public Stellplatz getStpFreiplatz() {
        return stpFreiplatz;
    }

    public void setStpFreiplatz(Stellplatz value) {
        this.stpFreiplatz = value;
    }

    public Stellplatz getStpGarage() {
        return stpGarage;
    }

    public void setStpGarage(Stellplatz value) {
        this.stpGarage = value;
    }

    public Stellplatz getStpParkhaus() {
        return stpParkhaus;
    }

    public void setStpParkhaus(Stellplatz value) {
        this.stpParkhaus = value;
    }

    public List<StpSonstige> getStpSonstige() {
        if (stpSonstige == null) stpSonstige = new ArrayList<>();
        return stpSonstige;
    }

    public Stellplatz getStpTiefgarage() {
        return stpTiefgarage;
    }

    public void setStpTiefgarage(Stellplatz value) {
        this.stpTiefgarage = value;
    }

    public List<UserDefinedAnyfield> getUserDefinedAnyfield() {
        if (userDefinedAnyfield == null) userDefinedAnyfield = new ArrayList<>();
        return userDefinedAnyfield;
    }

    public Waehrung getWaehrung() {
        return waehrung;
    }

    public void setWaehrung(Waehrung value) {
        this.waehrung = value;
    }

    public BigDecimal getWarmmiete() {
        return warmmiete;
    }

    public void setWarmmiete(BigDecimal value) {
        this.warmmiete = value;
    }

    public String getXFache() {
        return xFache;
    }

    public void setXFache(String value) {
        this.xFache = value;
    }

    public Boolean isZzgMehrwertsteuer() {
        return zzgMehrwertsteuer;
    }

    public Boolean getZzgMehrwertsteuer() {
        return zzgMehrwertsteuer;
    }

    public void setZzgMehrwertsteuer(Boolean value) {
        this.zzgMehrwertsteuer = value;
    }
}
