// Replacement for org.openestate.io.openimmo.xml.Preise, written from the callers in this project.
package org.openestate.io.openimmo.xml;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Element <code>preise</code> of the OpenImmo format.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "preise")
public class Preise {
    /**
     * This stub maps only the preise children listed here, while the OpenImmo schema defines more.
     * Unmarshalling with this class and no schema set skips the others, so they are lost when the
     * object is written again.
     */
    @XmlElement(name = "kaufpreis") protected Kaufpreis kaufpreis;
    @XmlElement(name = "nettokaltmiete") protected BigDecimal nettokaltmiete;
    @XmlElement(name = "kaltmiete") protected BigDecimal kaltmiete;
    @XmlElement(name = "warmmiete") protected BigDecimal warmmiete;
    @XmlElement(name = "nebenkosten") protected BigDecimal nebenkosten;
    @XmlElement(name = "heizkosten_enthalten") protected Boolean heizkostenEnthalten;
    @XmlElement(name = "heizkosten") protected BigDecimal heizkosten;
    @XmlElement(name = "zzg_mehrwertsteuer") protected Boolean zzgMehrwertsteuer;
    @XmlElement(name = "mietzuschlaege") protected BigDecimal mietzuschlaege;
    @XmlElement(name = "pauschalmiete") protected BigDecimal pauschalmiete;
    @XmlElement(name = "pacht") protected BigDecimal pacht;
    @XmlElement(name = "erbpacht") protected BigDecimal erbpacht;
    @XmlElement(name = "hausgeld") protected BigDecimal hausgeld;
    @XmlElement(name = "abstand") protected BigDecimal abstand;
    @XmlElement(name = "preis_zeitraum_von") protected Calendar preisZeitraumVon;
    @XmlElement(name = "preis_zeitraum_bis") protected Calendar preisZeitraumBis;
    @XmlElement(name = "preis_zeiteinheit") protected PreisZeiteinheit preisZeiteinheit;
    @XmlElement(name = "mietpreis_pro_qm") protected BigDecimal mietpreisProQm;
    @XmlElement(name = "kaufpreis_pro_qm") protected BigDecimal kaufpreisProQm;
    @XmlElement(name = "innen_courtage") protected InnenCourtage innenCourtage;
    @XmlElement(name = "aussen_courtage") protected AussenCourtage aussenCourtage;
    @XmlElement(name = "courtage_hinweis") protected String courtageHinweis;
    @XmlElement(name = "provisionspflichtig") protected Boolean provisionspflichtig;
    @XmlElement(name = "freitext_preis") protected String freitextPreis;
    @XmlElement(name = "x_fache") protected String xFache;
    @XmlElement(name = "nettorendite") protected BigDecimal nettorendite;
    @XmlElement(name = "mieteinnahmen_ist") protected MieteinnahmenIst mieteinnahmenIst;
    @XmlElement(name = "mieteinnahmen_soll") protected MieteinnahmenSoll mieteinnahmenSoll;
    @XmlElement(name = "erschliessungskosten") protected BigDecimal erschliessungskosten;
    @XmlElement(name = "kaution") protected BigDecimal kaution;
    @XmlElement(name = "kaution_text") protected String kautionText;
    @XmlElement(name = "geschaeftsguthaben") protected BigDecimal geschaeftsguthaben;
    @XmlElement(name = "stp_carport") protected Stellplatz stpCarport;
    @XmlElement(name = "stp_duplex") protected Stellplatz stpDuplex;
    @XmlElement(name = "stp_freiplatz") protected Stellplatz stpFreiplatz;
    @XmlElement(name = "stp_garage") protected Stellplatz stpGarage;
    @XmlElement(name = "stp_parkhaus") protected Stellplatz stpParkhaus;
    @XmlElement(name = "stp_tiefgarage") protected Stellplatz stpTiefgarage;
    @XmlElement(name = "stp_sonstige") protected List<StpSonstige> stpSonstige = new ArrayList<>();
    @XmlElement(name = "waehrung") protected Waehrung waehrung;
    @XmlElement(name = "mwst_satz") protected BigDecimal mwstSatz;
    @XmlElement(name = "mwst_gesamt") protected BigDecimal mwstGesamt;
    @XmlElement(name = "user_defined_anyfield") protected List<UserDefinedAnyfield> userDefinedAnyfield = new ArrayList<>();
    public Kaufpreis getKaufpreis() { return kaufpreis; }
    public void setKaufpreis(Kaufpreis value) { this.kaufpreis = value; }
    public BigDecimal getNettokaltmiete() { return nettokaltmiete; }
    public void setNettokaltmiete(BigDecimal value) { this.nettokaltmiete = value; }
    public BigDecimal getKaltmiete() { return kaltmiete; }
    public void setKaltmiete(BigDecimal value) { this.kaltmiete = value; }
    public BigDecimal getWarmmiete() { return warmmiete; }
    public void setWarmmiete(BigDecimal value) { this.warmmiete = value; }
    public BigDecimal getNebenkosten() { return nebenkosten; }
    public void setNebenkosten(BigDecimal value) { this.nebenkosten = value; }
    public Boolean isHeizkostenEnthalten() { return heizkostenEnthalten; }
    public Boolean getHeizkostenEnthalten() { return heizkostenEnthalten; }
    public void setHeizkostenEnthalten(Boolean value) { this.heizkostenEnthalten = value; }
    public BigDecimal getHeizkosten() { return heizkosten; }
    public void setHeizkosten(BigDecimal value) { this.heizkosten = value; }
    public Boolean isZzgMehrwertsteuer() { return zzgMehrwertsteuer; }
    public Boolean getZzgMehrwertsteuer() { return zzgMehrwertsteuer; }
    public void setZzgMehrwertsteuer(Boolean value) { this.zzgMehrwertsteuer = value; }
    public BigDecimal getMietzuschlaege() { return mietzuschlaege; }
    public void setMietzuschlaege(BigDecimal value) { this.mietzuschlaege = value; }
    public BigDecimal getPauschalmiete() { return pauschalmiete; }
    public void setPauschalmiete(BigDecimal value) { this.pauschalmiete = value; }
    public BigDecimal getPacht() { return pacht; }
    public void setPacht(BigDecimal value) { this.pacht = value; }
    public BigDecimal getErbpacht() { return erbpacht; }
    public void setErbpacht(BigDecimal value) { this.erbpacht = value; }
    public BigDecimal getHausgeld() { return hausgeld; }
    public void setHausgeld(BigDecimal value) { this.hausgeld = value; }
    public BigDecimal getAbstand() { return abstand; }
    public void setAbstand(BigDecimal value) { this.abstand = value; }
    public Calendar getPreisZeitraumVon() { return preisZeitraumVon; }
    public void setPreisZeitraumVon(Calendar value) { this.preisZeitraumVon = value; }
    public Calendar getPreisZeitraumBis() { return preisZeitraumBis; }
    public void setPreisZeitraumBis(Calendar value) { this.preisZeitraumBis = value; }
    public PreisZeiteinheit getPreisZeiteinheit() { return preisZeiteinheit; }
    public void setPreisZeiteinheit(PreisZeiteinheit value) { this.preisZeiteinheit = value; }
    public BigDecimal getMietpreisProQm() { return mietpreisProQm; }
    public void setMietpreisProQm(BigDecimal value) { this.mietpreisProQm = value; }
    public BigDecimal getKaufpreisProQm() { return kaufpreisProQm; }
    public void setKaufpreisProQm(BigDecimal value) { this.kaufpreisProQm = value; }
    public InnenCourtage getInnenCourtage() { return innenCourtage; }
    public void setInnenCourtage(InnenCourtage value) { this.innenCourtage = value; }
    public AussenCourtage getAussenCourtage() { return aussenCourtage; }
    public void setAussenCourtage(AussenCourtage value) { this.aussenCourtage = value; }
    public String getCourtageHinweis() { return courtageHinweis; }
    public void setCourtageHinweis(String value) { this.courtageHinweis = value; }
    public Boolean isProvisionspflichtig() { return provisionspflichtig; }
    public Boolean getProvisionspflichtig() { return provisionspflichtig; }
    public void setProvisionspflichtig(Boolean value) { this.provisionspflichtig = value; }
    public String getFreitextPreis() { return freitextPreis; }
    public void setFreitextPreis(String value) { this.freitextPreis = value; }
    public String getXFache() { return xFache; }
    public void setXFache(String value) { this.xFache = value; }
    public BigDecimal getNettorendite() { return nettorendite; }
    public void setNettorendite(BigDecimal value) { this.nettorendite = value; }
    public MieteinnahmenIst getMieteinnahmenIst() { return mieteinnahmenIst; }
    public void setMieteinnahmenIst(MieteinnahmenIst value) { this.mieteinnahmenIst = value; }
    public MieteinnahmenSoll getMieteinnahmenSoll() { return mieteinnahmenSoll; }
    public void setMieteinnahmenSoll(MieteinnahmenSoll value) { this.mieteinnahmenSoll = value; }
    public BigDecimal getErschliessungskosten() { return erschliessungskosten; }
    public void setErschliessungskosten(BigDecimal value) { this.erschliessungskosten = value; }
    public BigDecimal getKaution() { return kaution; }
    public void setKaution(BigDecimal value) { this.kaution = value; }
    public String getKautionText() { return kautionText; }
    public void setKautionText(String value) { this.kautionText = value; }
    public BigDecimal getGeschaeftsguthaben() { return geschaeftsguthaben; }
    public void setGeschaeftsguthaben(BigDecimal value) { this.geschaeftsguthaben = value; }
    public Stellplatz getStpCarport() { return stpCarport; }
    public void setStpCarport(Stellplatz value) { this.stpCarport = value; }
    public Stellplatz getStpDuplex() { return stpDuplex; }
    public void setStpDuplex(Stellplatz value) { this.stpDuplex = value; }
    public Stellplatz getStpFreiplatz() { return stpFreiplatz; }
    public void setStpFreiplatz(Stellplatz value) { this.stpFreiplatz = value; }
    public Stellplatz getStpGarage() { return stpGarage; }
    public void setStpGarage(Stellplatz value) { this.stpGarage = value; }
    public Stellplatz getStpParkhaus() { return stpParkhaus; }
    public void setStpParkhaus(Stellplatz value) { this.stpParkhaus = value; }
    public Stellplatz getStpTiefgarage() { return stpTiefgarage; }
    public void setStpTiefgarage(Stellplatz value) { this.stpTiefgarage = value; }
    public List<StpSonstige> getStpSonstige() { return stpSonstige; }
    public Waehrung getWaehrung() { return waehrung; }
    public void setWaehrung(Waehrung value) { this.waehrung = value; }
    public BigDecimal getMwstSatz() { return mwstSatz; }
    public void setMwstSatz(BigDecimal value) { this.mwstSatz = value; }
    public BigDecimal getMwstGesamt() { return mwstGesamt; }
    public void setMwstGesamt(BigDecimal value) { this.mwstGesamt = value; }
    public List<UserDefinedAnyfield> getUserDefinedAnyfield() { return userDefinedAnyfield; }
}
