// Replacement for org.openestate.io.is24_xml.xml.VermarktungGrundstueckWohnenKaufTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VermarktungGrundstueckWohnenKaufTyp")
public class VermarktungGrundstueckWohnenKaufTyp {

   @XmlAttribute(name = "Preis")
   protected BigDecimal preis;
   @XmlElementRef(name = "Erbpacht", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<VermarktungGrundstueckWohnenKaufTyp.Erbpacht> erbpacht;
   @XmlElementRef(name = "Kauf", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<VermarktungGrundstueckWohnenKaufTyp.Kauf> kauf;

   public BigDecimal getPreis() { return this.preis; }
   public void setPreis(BigDecimal preis) { this.preis = preis; }
   public JAXBElement<VermarktungGrundstueckWohnenKaufTyp.Erbpacht> getErbpacht() { return this.erbpacht; }
   public void setErbpacht(JAXBElement<VermarktungGrundstueckWohnenKaufTyp.Erbpacht> erbpacht) { this.erbpacht = erbpacht; }
   public JAXBElement<VermarktungGrundstueckWohnenKaufTyp.Kauf> getKauf() { return this.kauf; }
   public void setKauf(JAXBElement<VermarktungGrundstueckWohnenKaufTyp.Kauf> kauf) { this.kauf = kauf; }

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
}
