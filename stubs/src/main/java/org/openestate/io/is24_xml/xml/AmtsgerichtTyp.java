// Replacement for org.openestate.io.is24_xml.xml.AmtsgerichtTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AmtsgerichtTyp")
public class AmtsgerichtTyp {

   @XmlElement(name = "Aktenzeichen")
   protected String aktenzeichen;
   @XmlElement(name = "Value")
   protected String value;

   public String getAktenzeichen() { return this.aktenzeichen; }
   public void setAktenzeichen(String aktenzeichen) { this.aktenzeichen = aktenzeichen; }
   public String getValue() { return this.value; }
   public void setValue(String value) { this.value = value; }
}
