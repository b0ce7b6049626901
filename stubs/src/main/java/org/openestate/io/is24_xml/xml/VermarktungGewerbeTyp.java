// Replacement for org.openestate.io.is24_xml.xml.VermarktungGewerbeTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VermarktungGewerbeTyp")
public class VermarktungGewerbeTyp {

   @XmlAttribute(name = "Nebenkosten")
   protected BigDecimal nebenkosten;
   @XmlElementRef(name = "Miete", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<VermarktungGewerbeTyp.Miete> miete;
   @XmlElementRef(name = "Kauf", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<VermarktungGewerbeTyp.Kauf> kauf;
   @XmlAttribute(name = "PreisParkflaeche")
   protected BigDecimal preisParkflaeche;

   public BigDecimal getNebenkosten() { return this.nebenkosten; }
   public void setNebenkosten(BigDecimal nebenkosten) { this.nebenkosten = nebenkosten; }
   public JAXBElement<VermarktungGewerbeTyp.Miete> getMiete() { return this.miete; }
   public void setMiete(JAXBElement<VermarktungGewerbeTyp.Miete> miete) { this.miete = miete; }
   public JAXBElement<VermarktungGewerbeTyp.Kauf> getKauf() { return this.kauf; }
   public void setKauf(JAXBElement<VermarktungGewerbeTyp.Kauf> kauf) { this.kauf = kauf; }
   /**
    * Unlike the generated class, which has a setPreisParkflaeche, this stub declares only the
    * getter, so the field can be filled only by unmarshalling or by code in this package or a
    * subclass.
    */
   public BigDecimal getPreisParkflaeche() { return this.preisParkflaeche; }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Kauf {

      @XmlAttribute(name = "Preis")
      protected BigDecimal preis;

      public BigDecimal getPreis() { return this.preis; }
      public void setPreis(BigDecimal preis) { this.preis = preis; }
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Miete {

      @XmlElement(name = "Kaution")
      protected String kaution;
      @XmlAttribute(name = "Pro")
      protected MieteEinheitTyp pro;
      @XmlAttribute(name = "Kaltmiete")
      protected BigDecimal kaltmiete;

      public String getKaution() { return this.kaution; }
      public void setKaution(String kaution) { this.kaution = kaution; }
      public MieteEinheitTyp getPro() { return this.pro; }
      public void setPro(MieteEinheitTyp pro) { this.pro = pro; }
      public BigDecimal getKaltmiete() { return this.kaltmiete; }
      public void setKaltmiete(BigDecimal kaltmiete) { this.kaltmiete = kaltmiete; }
   }
}
