// Replacement for org.openestate.io.is24_xml.xml.BueroPraxis, written from the callers in this project.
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
 * Global element BueroPraxis; its value is BueroPraxis.Type.
 */
public class BueroPraxis extends JAXBElement<BueroPraxis.Type> {

   protected final static QName NAME = new QName("http://www.immobilienscout24.de/immobilientransfer", "BueroPraxis");

   public BueroPraxis(BueroPraxis.Type value) {
      super(NAME, BueroPraxis.Type.class, null, value);
   }

   public BueroPraxis() {
      super(NAME, BueroPraxis.Type.class, null, null);
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Type extends ImmobilieBaseTyp {

      @XmlAttribute(name = "Bodenbelag")
      protected BodenbelagTyp bodenbelag;
      @XmlAttribute(name = "DatenVerkabelung")
      protected DatenVerkabelungsTyp datenVerkabelung;
      @XmlElement(name = "FreiAb")
      protected String freiAb;
      @XmlAttribute(name = "Kantine")
      protected Boolean kantine;
      @XmlAttribute(name = "Klimaanlage")
      protected JaNeinVereinbarungTyp klimaanlage;
      @XmlAttribute(name = "KuecheVorhanden")
      protected Boolean kuecheVorhanden;
      @XmlAttribute(name = "Objektkategorie2")
      protected BueroPraxisKategorienTyp objektkategorie2;
      @XmlAttribute(name = "Objektzustand")
      protected ObjektZustandTyp objektzustand;
      @XmlAttribute(name = "TeilbarAb")
      protected BigDecimal teilbarAb;
      @XmlElement(name = "Vermarktung")
      protected VermarktungGewerbeTyp vermarktung;
      @XmlAttribute(name = "BueroPraxisFlaeche")
      protected BigDecimal bueroPraxisFlaeche;
      @XmlAttribute(name = "Starkstrom")
      protected Boolean starkstrom;

      public BodenbelagTyp getBodenbelag() { return this.bodenbelag; }
      public void setBodenbelag(BodenbelagTyp bodenbelag) { this.bodenbelag = bodenbelag; }
      public DatenVerkabelungsTyp getDatenVerkabelung() { return this.datenVerkabelung; }
      public void setDatenVerkabelung(DatenVerkabelungsTyp datenVerkabelung) { this.datenVerkabelung = datenVerkabelung; }
      public String getFreiAb() { return this.freiAb; }
      public void setFreiAb(String freiAb) { this.freiAb = freiAb; }
      public Boolean getKantine() { return this.kantine; }
      public Boolean isKantine() { return this.kantine; }
      public void setKantine(Boolean kantine) { this.kantine = kantine; }
      public JaNeinVereinbarungTyp getKlimaanlage() { return this.klimaanlage; }
      public void setKlimaanlage(JaNeinVereinbarungTyp klimaanlage) { this.klimaanlage = klimaanlage; }
      public Boolean getKuecheVorhanden() { return this.kuecheVorhanden; }
      public Boolean isKuecheVorhanden() { return this.kuecheVorhanden; }
      public void setKuecheVorhanden(Boolean kuecheVorhanden) { this.kuecheVorhanden = kuecheVorhanden; }
      public BueroPraxisKategorienTyp getObjektkategorie2() { return this.objektkategorie2; }
      public void setObjektkategorie2(BueroPraxisKategorienTyp objektkategorie2) { this.objektkategorie2 = objektkategorie2; }
      public ObjektZustandTyp getObjektzustand() { return this.objektzustand; }
      public void setObjektzustand(ObjektZustandTyp objektzustand) { this.objektzustand = objektzustand; }
      public BigDecimal getTeilbarAb() { return this.teilbarAb; }
      public void setTeilbarAb(BigDecimal teilbarAb) { this.teilbarAb = teilbarAb; }
      public VermarktungGewerbeTyp getVermarktung() { return this.vermarktung; }
      public void setVermarktung(VermarktungGewerbeTyp vermarktung) { this.vermarktung = vermarktung; }
      public BigDecimal getBueroPraxisFlaeche() { return this.bueroPraxisFlaeche; }
      public void setBueroPraxisFlaeche(BigDecimal bueroPraxisFlaeche) { this.bueroPraxisFlaeche = bueroPraxisFlaeche; }
      /**
       * Starkstrom can be read but has no setStarkstrom(Boolean) in this stub, unlike the
       * generated class, which has one.
       */
      public Boolean getStarkstrom() { return this.starkstrom; }
      public Boolean isStarkstrom() { return this.starkstrom; }
   }

}
