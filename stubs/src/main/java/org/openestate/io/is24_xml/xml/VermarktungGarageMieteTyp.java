// Replacement for org.openestate.io.is24_xml.xml.VermarktungGarageMieteTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VermarktungGarageMieteTyp")
public class VermarktungGarageMieteTyp {

   @XmlAttribute(name = "Miete")
   protected BigDecimal miete;

   public BigDecimal getMiete() { return this.miete; }
   public void setMiete(BigDecimal miete) { this.miete = miete; }
}
