// Replacement for org.openestate.io.is24_xml.xml.Einzelhandel, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;
import javax.xml.namespace.QName;

/**
 * Global element Einzelhandel; its value is Einzelhandel.Type.
 */
public class Einzelhandel extends JAXBElement<Einzelhandel.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "Einzelhandel");

   public Einzelhandel(Einzelhandel.Type value) {
      super(NAME, Einzelhandel.Type.class, null, value);
   }

   public Einzelhandel() {
      super(NAME, Einzelhandel.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlAttribute(name = "Bodenbelag")
      protected BodenbelagTyp bodenbelag;
      @XmlAttribute(name = "Deckenlast")
      protected BigDecimal deckenlast;
      @XmlElement(name = "FreiAb")
      protected String freiAb;
      @XmlAttribute(name = "Lageart")
      protected LageartTyp lageart;
      @XmlElementRef(name = "Lastenaufzug", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
      protected JAXBElement<HebeanlageTyp> lastenaufzug;
      @XmlAttribute(name = "Objektkategorie2")
      protected EinzelhandelKategorienTyp objektkategorie2;
      @XmlAttribute(name = "Objektzustand")
      protected ObjektZustandTyp objektzustand;
      @XmlAttribute(name = "Rampe")
      protected Boolean rampe;
      @XmlAttribute(name = "Schaufensterfront")
      protected BigDecimal schaufensterfront;
      @XmlAttribute(name = "TeilbarAb")
      protected BigDecimal teilbarAb;
      @XmlElement(name = "Vermarktung")
      protected VermarktungGewerbeTyp vermarktung;
      @XmlAttribute(name = "Zulieferung")
      protected ZulieferungTyp zulieferung;
      @XmlAttribute(name = "Verkaufsflaeche")
      protected BigDecimal verkaufsflaeche;

      public BodenbelagTyp getBodenbelag() { return this.bodenbelag; }
      public void setBodenbelag(BodenbelagTyp bodenbelag) { this.bodenbelag = bodenbelag; }
      public BigDecimal getDeckenlast() { return this.deckenlast; }
      public void setDeckenlast(BigDecimal deckenlast) { this.deckenlast = deckenlast; }
      public String getFreiAb() { return this.freiAb; }
      public void setFreiAb(String freiAb) { this.freiAb = freiAb; }
      public LageartTyp getLageart() { return this.lageart; }
      public void setLageart(LageartTyp lageart) { this.lageart = lageart; }
      public JAXBElement<HebeanlageTyp> getLastenaufzug() { return this.lastenaufzug; }
      public void setLastenaufzug(JAXBElement<HebeanlageTyp> lastenaufzug) { this.lastenaufzug = lastenaufzug; }
      public EinzelhandelKategorienTyp getObjektkategorie2() { return this.objektkategorie2; }
      public void setObjektkategorie2(EinzelhandelKategorienTyp objektkategorie2) { this.objektkategorie2 = objektkategorie2; }
      public ObjektZustandTyp getObjektzustand() { return this.objektzustand; }
      public void setObjektzustand(ObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
      public Boolean getRampe() { return this.rampe; }
      public Boolean isRampe() { return this.rampe; }
      public void setRampe(Boolean rampe) { this.rampe = rampe; }
      public BigDecimal getSchaufensterfront() { return this.schaufensterfront; }
      public void setSchaufensterfront(BigDecimal schaufensterfront) { this.schaufensterfront = schaufensterfront; }
      public BigDecimal getTeilbarAb() { return this.teilbarAb; }
      public void setTeilbarAb(BigDecimal teilbarAb) { this.teilbarAb = teilbarAb; }
      public VermarktungGewerbeTyp getVermarktung() { return this.vermarktung; }
      public void setVermarktung(VermarktungGewerbeTyp vermarktung) { this.vermarktung = vermarktung; }
      public ZulieferungTyp getZulieferung() { return this.zulieferung; }
      public void setZulieferung(ZulieferungTyp zulieferung) { this.zulieferung = zulieferung; }
      public BigDecimal getVerkaufsflaeche() { return this.verkaufsflaeche; }
      public void setVerkaufsflaeche(BigDecimal verkaufsflaeche) { this.verkaufsflaeche = verkaufsflaeche; }
   }

}
