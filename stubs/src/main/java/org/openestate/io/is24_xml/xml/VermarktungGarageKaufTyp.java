// Replacement for org.openestate.io.is24_xml.xml.VermarktungGarageKaufTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VermarktungGarageKaufTyp")
public class VermarktungGarageKaufTyp {

   @XmlAttribute(name = "Kaufpreis")
   protected BigDecimal kaufpreis;

   public BigDecimal getKaufpreis() { return this.kaufpreis; }
   public void setKaufpreis(BigDecimal kaufpreis) { this.kaufpreis = kaufpreis; }
}
