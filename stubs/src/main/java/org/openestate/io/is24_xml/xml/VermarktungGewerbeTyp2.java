// Replacement for org.openestate.io.is24_xml.xml.VermarktungGewerbeTyp2, written from the callers in this project.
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
@XmlType(name = "VermarktungGewerbeTyp2")
public class VermarktungGewerbeTyp2 {

   @XmlAttribute(name = "Nebenkosten")
   protected BigDecimal nebenkosten;
   @XmlAttribute(name = "Preis")
   protected BigDecimal preis;
   @XmlAttribute(name = "PreisProParkflaeche")
   protected BigDecimal preisProParkflaeche;
   @XmlElement(name = "Miete")
   protected VermarktungGewerbeTyp2.Miete miete;
   @XmlElementRef(name = "Kauf", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<Object> kauf;

   public BigDecimal getNebenkosten() { return this.nebenkosten; }
   public void setNebenkosten(BigDecimal nebenkosten) { this.nebenkosten = nebenkosten; }
   public BigDecimal getPreis() { return this.preis; }
   public void setPreis(BigDecimal preis) { this.preis = preis; }
   public BigDecimal getPreisProParkflaeche() { return this.preisProParkflaeche; }
   public void setPreisProParkflaeche(BigDecimal preisProParkflaeche) { this.preisProParkflaeche = preisProParkflaeche; }
   public VermarktungGewerbeTyp2.Miete getMiete() { return this.miete; }
   public void setMiete(VermarktungGewerbeTyp2.Miete miete) { this.miete = miete; }
   public JAXBElement<Object> getKauf() { return this.kauf; }
   public void setKauf(JAXBElement<Object> kauf) { this.kauf = kauf; }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Miete {

      @XmlElement(name = "Kaution")
      protected String kaution;

      public String getKaution() { return this.kaution; }
      public void setKaution(String kaution) { this.kaution = kaution; }
   }
}
