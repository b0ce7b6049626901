// Replacement for org.openestate.io.is24_xml.xml.VermarktungWohnKaufTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VermarktungWohnKaufTyp")
public class VermarktungWohnKaufTyp {

   @XmlAttribute(name = "Kaufpreis")
   protected BigDecimal kaufpreis;
   @XmlAttribute(name = "MieteinnahmenProMonat")
   protected BigDecimal mieteinnahmenProMonat;
   @XmlAttribute(name = "StellplatzKaufpreis")
   protected BigDecimal stellplatzKaufpreis;
   @XmlAttribute(name = "Wohngeld")
   protected BigDecimal wohngeld;

   public BigDecimal getKaufpreis() { return this.kaufpreis; }
   public void setKaufpreis(BigDecimal kaufpreis) { this.kaufpreis = kaufpreis; }
   public BigDecimal getMieteinnahmenProMonat() { return this.mieteinnahmenProMonat; }
   public void setMieteinnahmenProMonat(BigDecimal mieteinnahmenProMonat) { this.mieteinnahmenProMonat = mieteinnahmenProMonat; }
   public BigDecimal getStellplatzKaufpreis() { return this.stellplatzKaufpreis; }
   public void setStellplatzKaufpreis(BigDecimal stellplatzKaufpreis) { this.stellplatzKaufpreis = stellplatzKaufpreis; }
   public BigDecimal getWohngeld() { return this.wohngeld; }
   public void setWohngeld(BigDecimal wohngeld) { this.wohngeld = wohngeld; }
}
