// Replacement for org.openestate.io.is24_xml.xml.EnergieausweisTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EnergieausweisTyp")
public class EnergieausweisTyp {

   @XmlAttribute(name = "Energieausweistyp")
   protected EnergieausweistypTyp energieausweistyp;
   @XmlAttribute(name = "Energieverbrauchskennwert")
   protected BigDecimal energieverbrauchskennwert;
   @XmlAttribute(name = "WarmwasserEnthalten")
   protected Boolean warmwasserEnthalten;

   public EnergieausweistypTyp getEnergieausweistyp() { return this.energieausweistyp; }
   public void setEnergieausweistyp(EnergieausweistypTyp energieausweistyp) { this.energieausweistyp = energieausweistyp; }
   public BigDecimal getEnergieverbrauchskennwert() { return this.energieverbrauchskennwert; }
   public void setEnergieverbrauchskennwert(BigDecimal energieverbrauchskennwert) { this.energieverbrauchskennwert = energieverbrauchskennwert; }
   public Boolean getWarmwasserEnthalten() { return this.warmwasserEnthalten; }
   public Boolean isWarmwasserEnthalten() { return this.warmwasserEnthalten; }
   public void setWarmwasserEnthalten(Boolean warmwasserEnthalten) { this.warmwasserEnthalten = warmwasserEnthalten; }
}
