// Replaces org.openestate.io.immoxml.xml.VerwaltungObjekt of the ImmoXML library:
// a replacement written from its callers in this project.
package org.openestate.io.immoxml.xml;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "verwaltung_objekt")
public class VerwaltungObjekt {
    protected Calendar abdatum;
    @XmlElement(name = "als_ferien")
    protected Boolean alsFerien;
    protected Calendar bisdatum;
    protected String branchen;
    protected Boolean denkmalgeschuetzt;
    protected Geschlecht geschlecht;
    @XmlElement(name = "gewerbliche_nutzung")
    protected Boolean gewerblicheNutzung;
    protected String gruppennummer;
    protected Boolean haustiere;
    protected Boolean hochhaus;
    protected BigDecimal laufzeit;
    @XmlElement(name = "max_mietdauer")
    protected MaxMietdauer maxMietdauer;
    @XmlElement(name = "max_personen")
    protected BigInteger maxPersonen;
    @XmlElement(name = "min_mietdauer")
    protected MinMietdauer minMietdauer;
    protected Boolean nichtraucher;
    @XmlElement(name = "objektadresse_freigeben")
    protected Boolean objektadresseFreigeben;
    @XmlElement(name = "verfuegbar_ab")
    protected String verfuegbarAb;
    protected Boolean vermietet;
    protected Calendar versteigerungstermin;
    @XmlElement(name = "wbs_sozialwohnung")
    protected Boolean wbsSozialwohnung;
    protected String zugang;

    public Calendar getAbdatum() {
        return abdatum;
    }

    public void setAbdatum(Calendar value) {
        this.abdatum = value;
    }

    public Boolean isAlsFerien() {
        return alsFerien;
    }

    public Boolean getAlsFerien() {
        return alsFerien;
    }

    public void setAlsFerien(Boolean value) {
        this.alsFerien = value;
    }

    public Calendar getBisdatum() {
        return bisdatum;
    }

    public void setBisdatum(Calendar value) {
        this.bisdatum = value;
    }

    public String getBranchen() {
        return branchen;
    }

    public void setBranchen(String value) {
        this.branchen = value;
    }

    public Boolean isDenkmalgeschuetzt() {
        return denkmalgeschuetzt;
    }

    public Boolean getDenkmalgeschuetzt() {
        return denkmalgeschuetzt;
    }

    public void setDenkmalgeschuetzt(Boolean value) {
        this.denkmalgeschuetzt = value;
    }

    public Geschlecht getGeschlecht() {
        return geschlecht;
    }

    public void setGeschlecht(Geschlecht value) {
        this.geschlecht = value;
    }

    public Boolean isGewerblicheNutzung() {
        return gewerblicheNutzung;
    }

    public Boolean getGewerblicheNutzung() {
        return gewerblicheNutzung;
    }

    public void setGewerblicheNutzung(Boolean value) {
        this.gewerblicheNutzung = value;
    }

    public String getGruppennummer() {
        return gruppennummer;
    }

    public void setGruppennummer(String value) {
        this.gruppennummer = value;
    }

    public Boolean isHaustiere() {
        return haustiere;
    }

    public Boolean getHaustiere() {
        return haustiere;
    }

    public void setHaustiere(Boolean value) {
        this.haustiere = value;
    }

    public Boolean isHochhaus() {
        return hochhaus;
    }

    public Boolean getHochhaus() {
        return hochhaus;
    }

    public void setHochhaus(Boolean value) {
        this.hochhaus = value;
    }

    public BigDecimal getLaufzeit() {
        return laufzeit;
    }

    public void setLaufzeit(BigDecimal value) {
        this.laufzeit = value;
    }

    public MaxMietdauer getMaxMietdauer() {
        return maxMietdauer;
    }

    public void setMaxMietdauer(MaxMietdauer value) {
        this.maxMietdauer = value;
    }

    public BigInteger getMaxPersonen() {
        return maxPersonen;
    }

    public void setMaxPersonen(BigInteger value) {
        this.maxPersonen = value;
    }

    public MinMietdauer getMinMietdauer() {
        return minMietdauer;
    }

    public void setMinMietdauer(MinMietdauer value) {
        this.minMietdauer = value;
    }

    public Boolean isNichtraucher() {
        return nichtraucher;
    }

    public Boolean getNichtraucher() {
        return nichtraucher;
    }

    public void setNichtraucher(Boolean value) {
        this.nichtraucher = value;
    }

    public Boolean isObjektadresseFreigeben() {
        return objektadresseFreigeben;
    }

    public Boolean getObjektadresseFreigeben() {
        return objektadresseFreigeben;
    }

    public void setObjektadresseFreigeben(Boolean value) {
        this.objektadresseFreigeben = value;
    }

    public String getVerfuegbarAb() {
        return verfuegbarAb;
    }

    public void setVerfuegbarAb(String value) {
        this.verfuegbarAb = value;
    }

    public Boolean isVermietet() {
        return vermietet;
    }

    public Boolean getVermietet() {
        return vermietet;
    }

    public void setVermietet(Boolean value) {
        this.vermietet = value;
    }

    public Calendar getVersteigerungstermin() {
        return versteigerungstermin;
    }

    public void setVersteigerungstermin(Calendar value) {
        this.versteigerungstermin = value;
    }

    public Boolean isWbsSozialwohnung() {
        return wbsSozialwohnung;
    }

    public Boolean getWbsSozialwohnung() {
        return wbsSozialwohnung;
    }

    public void setWbsSozialwohnung(Boolean value) {
        this.wbsSozialwohnung = value;
    }

    public String getZugang() {
        return zugang;
    }

    public void setZugang(String value) {
        this.zugang = value;
    }
}
