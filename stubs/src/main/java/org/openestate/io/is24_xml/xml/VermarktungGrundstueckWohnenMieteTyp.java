// Replacement for org.openestate.io.is24_xml.xml.VermarktungGrundstueckWohnenMieteTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VermarktungGrundstueckWohnenMieteTyp")
public class VermarktungGrundstueckWohnenMieteTyp {

   @XmlAttribute(name = "Preis")
   protected BigDecimal preis;
   @XmlElementRef(name = "Miete", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<VermarktungGrundstueckWohnenMieteTyp.Miete> miete;
   @XmlElementRef(name = "Pacht", namespace = "http://www.immobilienscout24.de/immobilientransfer", type = JAXBElement.class, required = false)
   protected JAXBElement<VermarktungGrundstueckWohnenMieteTyp.Pacht> pacht;

   public BigDecimal getPreis() { return this.preis; }
   public void setPreis(BigDecimal preis) { this.preis = preis; }
   public JAXBElement<VermarktungGrundstueckWohnenMieteTyp.Miete> getMiete() { return this.miete; }
   public void setMiete(JAXBElement<VermarktungGrundstueckWohnenMieteTyp.Miete> miete) { this.miete = miete; }
   public JAXBElement<VermarktungGrundstueckWohnenMieteTyp.Pacht> getPacht() { return this.pacht; }
   public void setPacht(JAXBElement<VermarktungGrundstueckWohnenMieteTyp.Pacht> pacht) { this.pacht = pacht; }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Miete {
   }

   @XmlAccessorType(XmlAccessType.FIELD)
   @XmlType(name = "")
   public static class Pacht {
   }
}
