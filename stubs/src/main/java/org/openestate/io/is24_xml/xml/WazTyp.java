// Replacement for org.openestate.io.is24_xml.xml.WazTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;
import java.util.Calendar;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WazTyp")
public abstract class WazTyp extends ImmobilieBaseTyp {

   @XmlAttribute(name = "AnzahlPersonen")
   protected Long anzahlPersonen;
   @XmlAttribute(name = "FreiAb")
   @XmlSchemaType(name = "date")
   protected Calendar freiAb;
   @XmlAttribute(name = "FreiBis")
   @XmlSchemaType(name = "date")
   protected Calendar freiBis;
   @XmlAttribute(name = "Geschlecht")
   protected GeschlechtTyp geschlecht;
   @XmlElement(name = "Kaution")
   protected String kaution;
   @XmlAttribute(name = "Mobilar")
   protected Boolean mobilar;
   @XmlAttribute(name = "Objektzustand")
   protected WazObjektZustandTyp objektzustand;
   @XmlAttribute(name = "Parkplatzmiete")
   protected BigDecimal parkplatzmiete;
   @XmlAttribute(name = "RaucherOk")
   protected Boolean raucherOk;
   @XmlAttribute(name = "WazKategorie")
   protected WazKategorienTyp wazKategorie;
   @XmlElement(name = "Monatsmiete")
   protected WazTyp.Monatsmiete monatsmiete;
   @XmlElement(name = "Pauschalmiete")
   protected WazTyp.Pauschalmiete pauschalmiete;
   @XmlAttribute(name = "Maximalmietdauer")
   protected BigDecimal maximalmietdauer;
   @XmlAttribute(name = "Midestmietdauer")
   protected BigDecimal midestmietdauer;

   public Long getAnzahlPersonen() { return this.anzahlPersonen; }
   public void setAnzahlPersonen(Long anzahlPersonen) { this.anzahlPersonen = anzahlPersonen; }
   public Calendar getFreiAb() { return this.freiAb; }
   public void setFreiAb(Calendar freiAb) { this.freiAb = freiAb; }
   public Calendar getFreiBis() { return this.freiBis; }
   public void setFreiBis(Calendar freiBis) { this.freiBis = freiBis; }
   public GeschlechtTyp getGeschlecht() { return this.geschlecht; }
   public void setGeschlecht(GeschlechtTyp geschlecht) { this.geschlecht = geschlecht; }
   public String getKaution() { return this.kaution; }
   public void setKaution(String kaution) { this.kaution = kaution; }
   public Boolean getMobilar() { return this.mobilar; }
   public Boolean isMobilar() { return this.mobilar; }
   public void setMobilar(Boolean mobilar) { this.mobilar = mobilar; }
   public WazObjektZustandTyp getObjektzustand() { return this.objektzustand; }
   public void setObjektzustand(WazObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
   public BigDecimal getParkplatzmiete() { return this.parkplatzmiete; }
   public void setParkplatzmiete(BigDecimal parkplatzmiete) { this.parkplatzmiete = parkplatzmiete; }
   public Boolean getRaucherOk() { return this.raucherOk; }
   public Boolean isRaucherOk() { return this.raucherOk; }
   public void setRaucherOk(Boolean raucherOk) { this.raucherOk = raucherOk; }
   public WazKategorienTyp getWazKategorie() { return this.wazKategorie; }
   public void setWazKategorie(WazKategorienTyp wazKategorie) { this.wazKategorie = wazKategorie; }
   public WazTyp.Monatsmiete getMonatsmiete() { return this.monatsmiete; }
   public void setMonatsmiete(WazTyp.Monatsmiete monatsmiete) { this.monatsmiete = monatsmiete; }
   public WazTyp.Pauschalmiete getPauschalmiete() { return this.pauschalmiete; }
   public void setPauschalmiete(WazTyp.Pauschalmiete pauschalmiete) { this.pauschalmiete = pauschalmiete; }
   public BigDecimal getMaximalmietdauer() { return this.maximalmietdauer; }
   public void setMaximalmietdauer(BigDecimal maximalmietdauer) { this.maximalmietdauer = maximalmietdauer; }
   public BigDecimal getMidestmietdauer() { return this.midestmietdauer; }
   public void setMidestmietdauer(BigDecimal midestmietdauer) { this.midestmietdauer = midestmietdauer; }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Monatsmiete {

      @XmlAttribute(name = "Kaltmiete")
      protected BigDecimal kaltmiete;
      @XmlAttribute(name = "Nebenkosten")
      protected BigDecimal nebenkosten;

      public BigDecimal getKaltmiete() { return this.kaltmiete; }
      public void setKaltmiete(BigDecimal kaltmiete) { this.kaltmiete = kaltmiete; }
      public BigDecimal getNebenkosten() { return this.nebenkosten; }
      public void setNebenkosten(BigDecimal nebenkosten) { this.nebenkosten = nebenkosten; }
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Pauschalmiete {

      @XmlAttribute(name = "MietePauschal")
      protected BigDecimal mietePauschal;
      @XmlAttribute(name = "MietePro")
      protected WazZeiteinheitenTyp mietePro;

      public BigDecimal getMietePauschal() { return this.mietePauschal; }
      public void setMietePauschal(BigDecimal mietePauschal) { this.mietePauschal = mietePauschal; }
      public WazZeiteinheitenTyp getMietePro() { return this.mietePro; }
      public void setMietePro(WazZeiteinheitenTyp mietePro) { this.mietePro = mietePro; }
   }
}
