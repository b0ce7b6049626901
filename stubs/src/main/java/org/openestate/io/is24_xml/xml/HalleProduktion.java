// Replacement for org.openestate.io.is24_xml.xml.HalleProduktion, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element HalleProduktion; its value is HalleProduktion.Type.
 */
public class HalleProduktion extends JAXBElement<HalleProduktion.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "HalleProduktion");

   public HalleProduktion(HalleProduktion.Type value) {
      super(NAME, HalleProduktion.Type.class, null, value);
   }

   public HalleProduktion() {
      super(NAME, HalleProduktion.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlAttribute(name = "Bodenbelag")
      protected BodenbelagTyp bodenbelag;
      @XmlAttribute(name = "Bodenbelastung")
      protected BigDecimal bodenbelastung;
      @XmlElement(name = "FreiAb")
      protected String freiAb;
      @XmlAttribute(name = "Hallenhoehe")
      protected BigDecimal hallenhoehe;
      @XmlAttribute(name = "Hebebuehne")
      protected Boolean hebebuehne;
      @XmlElement(name = "Kranbahn")
      protected HebeanlageTyp kranbahn;
      @XmlElement(name = "Lastenaufzug")
      protected HebeanlageTyp lastenaufzug;
      @XmlAttribute(name = "Objektkategorie2")
      protected HalleProduktionKategorieTyp objektkategorie2;
      @XmlAttribute(name = "Objektzustand")
      protected ObjektZustandTyp objektzustand;
      @XmlAttribute(name = "Rampe")
      protected Boolean rampe;
      @XmlAttribute(name = "Stromanschlusswert")
      protected Long stromanschlusswert;
      @XmlAttribute(name = "TeilbarAb")
      protected BigDecimal teilbarAb;
      @XmlElement(name = "Vermarktung")
      protected VermarktungGewerbeTyp vermarktung;
      @XmlAttribute(name = "LagerProduktionsFlaeche")
      protected BigDecimal lagerProduktionsFlaeche;

      public BodenbelagTyp getBodenbelag() { return this.bodenbelag; }
      public void setBodenbelag(BodenbelagTyp bodenbelag) { this.bodenbelag = bodenbelag; }
      public BigDecimal getBodenbelastung() { return this.bodenbelastung; }
      public void setBodenbelastung(BigDecimal bodenbelastung) { this.bodenbelastung = bodenbelastung; }
      public String getFreiAb() { return this.freiAb; }
      public void setFreiAb(String freiAb) { this.freiAb = freiAb; }
      public BigDecimal getHallenhoehe() { return this.hallenhoehe; }
      public void setHallenhoehe(BigDecimal hallenhoehe) { this.hallenhoehe = hallenhoehe; }
      public Boolean getHebebuehne() { return this.hebebuehne; }
      public Boolean isHebebuehne() { return this.hebebuehne; }
      public void setHebebuehne(Boolean hebebuehne) { this.hebebuehne = hebebuehne; }
      public HebeanlageTyp getKranbahn() { return this.kranbahn; }
      public void setKranbahn(HebeanlageTyp kranbahn) { this.kranbahn = kranbahn; }
      public HebeanlageTyp getLastenaufzug() { return this.lastenaufzug; }
      public void setLastenaufzug(HebeanlageTyp lastenaufzug) { this.lastenaufzug = lastenaufzug; }
      public HalleProduktionKategorieTyp getObjektkategorie2() { return this.objektkategorie2; }
      public void setObjektkategorie2(HalleProduktionKategorieTyp objektkategorie2) { this.objektkategorie2 = objektkategorie2; }
      public ObjektZustandTyp getObjektzustand() { return this.objektzustand; }
      public void setObjektzustand(ObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
      public Boolean getRampe() { return this.rampe; }
      public Boolean isRampe() { return this.rampe; }
      public void setRampe(Boolean rampe) { this.rampe = rampe; }
      public Long getStromanschlusswert() { return this.stromanschlusswert; }
      public void setStromanschlusswert(Long stromanschlusswert) { this.stromanschlusswert = stromanschlusswert; }
      public BigDecimal getTeilbarAb() { return this.teilbarAb; }
      public void setTeilbarAb(BigDecimal teilbarAb) { this.teilbarAb = teilbarAb; }
      public VermarktungGewerbeTyp getVermarktung() { return this.vermarktung; }
      public void setVermarktung(VermarktungGewerbeTyp vermarktung) { this.vermarktung = vermarktung; }
      public BigDecimal getLagerProduktionsFlaeche() { return this.lagerProduktionsFlaeche; }
      public void setLagerProduktionsFlaeche(BigDecimal lagerProduktionsFlaeche) { this.lagerProduktionsFlaeche = lagerProduktionsFlaeche; }
   }

}
