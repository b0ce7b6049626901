// Replacement for org.openestate.io.is24_xml.xml.ImmobilienAdresseTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ImmobilienAdresseTyp")
public class ImmobilienAdresseTyp {

   @XmlAttribute(name = "Laenderkennzeichen")
   protected ISOLaenderCodeTyp laenderkennzeichen;
   @XmlElement(name = "Hausnummer")
   protected String hausnummer;
   @XmlElement(name = "Ort")
   protected String ort;
   @XmlElement(name = "Postleitzahl")
   protected String postleitzahl;
   @XmlElement(name = "Strasse")
   protected String strasse;
   @XmlElement(name = "InternationaleRegion")
   protected String internationaleRegion;

   public ISOLaenderCodeTyp getLaenderkennzeichen() { return this.laenderkennzeichen; }
   public void setLaenderkennzeichen(ISOLaenderCodeTyp laenderkennzeichen) { this.laenderkennzeichen = laenderkennzeichen; }
   public String getHausnummer() { return this.hausnummer; }
   public void setHausnummer(String hausnummer) { this.hausnummer = hausnummer; }
   public String getOrt() { return this.ort; }
   public void setOrt(String ort) { this.ort = ort; }
   public String getPostleitzahl() { return this.postleitzahl; }
   public void setPostleitzahl(String postleitzahl) { this.postleitzahl = postleitzahl; }
   public String getStrasse() { return this.strasse; }
   public void setStrasse(String strasse) { this.strasse = strasse; }
   /**
    * This stub has only a setter for InternationaleRegion; the library class also has a getter.
    */
   public void setInternationaleRegion(String internationaleRegion) { this.internationaleRegion = internationaleRegion; }
}
