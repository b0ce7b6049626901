// Replacement for org.openestate.io.is24_xml.xml.VermarktungGrundstueckGewerbeTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VermarktungGrundstueckGewerbeTyp")
public class VermarktungGrundstueckGewerbeTyp {

   @XmlAttribute(name = "Preis")
   protected BigDecimal preis;
   @XmlElementRef(name = "Erbpacht", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<VermarktungGrundstueckGewerbeTyp.Erbpacht> erbpacht;
   @XmlElementRef(name = "Kauf", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<VermarktungGrundstueckGewerbeTyp.Kauf> kauf;
   @XmlElementRef(name = "Miete", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<VermarktungGrundstueckGewerbeTyp.Miete> miete;
   @XmlElementRef(name = "Pacht", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<VermarktungGrundstueckGewerbeTyp.Pacht> pacht;

   public BigDecimal getPreis() { return this.preis; }
   public void setPreis(BigDecimal preis) { this.preis = preis; }
   public JAXBElement<VermarktungGrundstueckGewerbeTyp.Erbpacht> getErbpacht() { return this.erbpacht; }
   public void setErbpacht(JAXBElement<VermarktungGrundstueckGewerbeTyp.Erbpacht> erbpacht) { this.erbpacht = erbpacht; }
   public JAXBElement<VermarktungGrundstueckGewerbeTyp.Kauf> getKauf() { return this.kauf; }
   public void setKauf(JAXBElement<VermarktungGrundstueckGewerbeTyp.Kauf> kauf) { this.kauf = kauf; }
   public JAXBElement<VermarktungGrundstueckGewerbeTyp.Miete> getMiete() { return this.miete; }
   public void setMiete(JAXBElement<VermarktungGrundstueckGewerbeTyp.Miete> miete) { this.miete = miete; }
   public JAXBElement<VermarktungGrundstueckGewerbeTyp.Pacht> getPacht() { return this.pacht; }
   public void setPacht(JAXBElement<VermarktungGrundstueckGewerbeTyp.Pacht> pacht) { this.pacht = pacht; }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Erbpacht {

      @XmlAttribute(name = "DauerInJahren")
      protected Long dauerInJahren;

      public Long getDauerInJahren() { return this.dauerInJahren; }
      public void setDauerInJahren(Long dauerInJahren) { this.dauerInJahren = dauerInJahren; }
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Kauf {
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Miete {
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Pacht {
   }
}
