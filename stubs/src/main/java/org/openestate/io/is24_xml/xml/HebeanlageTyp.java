// Replacement for org.openestate.io.is24_xml.xml.HebeanlageTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "HebeanlageTyp")
public class HebeanlageTyp {

   @XmlAttribute(name = "Tragkraft")
   protected BigDecimal tragkraft;

   public BigDecimal getTragkraft() { return this.tragkraft; }
   public void setTragkraft(BigDecimal tragkraft) { this.tragkraft = tragkraft; }
}
