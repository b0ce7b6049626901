// Replacement for org.openestate.io.is24_xml.xml.VermarktungWohnMieteTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VermarktungWohnMieteTyp")
public class VermarktungWohnMieteTyp {

   @XmlAttribute(name = "Kaltmiete")
   protected BigDecimal kaltmiete;
   @XmlElement(name = "Kaution")
   protected String kaution;
   @XmlAttribute(name = "Nebenkosten")
   protected BigDecimal nebenkosten;
   @XmlAttribute(name = "StellplatzMiete")
   protected BigDecimal stellplatzMiete;
   @XmlAttribute(name = "Warmmiete")
   protected BigDecimal warmmiete;
   @XmlAttribute(name = "HeizkostenInWarmmieteEnthalten")
   protected Boolean heizkostenInWarmmieteEnthalten;
   @XmlAttribute(name = "Heizkosten")
   protected BigDecimal heizkosten;

   public BigDecimal getKaltmiete() { return this.kaltmiete; }
   public void setKaltmiete(BigDecimal kaltmiete) { this.kaltmiete = kaltmiete; }
   public String getKaution() { return this.kaution; }
   public void setKaution(String kaution) { this.kaution = kaution; }
   public BigDecimal getNebenkosten() { return this.nebenkosten; }
   public void setNebenkosten(BigDecimal nebenkosten) { this.nebenkosten = nebenkosten; }
   public BigDecimal getStellplatzMiete() { return this.stellplatzMiete; }
   public void setStellplatzMiete(BigDecimal stellplatzMiete) { this.stellplatzMiete = stellplatzMiete; }
   public BigDecimal getWarmmiete() { return this.warmmiete; }
   public void setWarmmiete(BigDecimal warmmiete) { this.warmmiete = warmmiete; }
   public Boolean getHeizkostenInWarmmieteEnthalten() { return this.heizkostenInWarmmieteEnthalten; }
   public Boolean isHeizkostenInWarmmieteEnthalten() { return this.heizkostenInWarmmieteEnthalten; }
   public void setHeizkostenInWarmmieteEnthalten(Boolean heizkostenInWarmmieteEnthalten) { this.heizkostenInWarmmieteEnthalten = heizkostenInWarmmieteEnthalten; }
   public BigDecimal getHeizkosten() { return this.heizkosten; }
   public void setHeizkosten(BigDecimal heizkosten) { this.heizkosten = heizkosten; }
}
