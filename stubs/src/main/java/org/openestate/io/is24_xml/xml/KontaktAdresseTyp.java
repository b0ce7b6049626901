// Replacement for org.openestate.io.is24_xml.xml.KontaktAdresseTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "KontaktAdresseTyp")
public class KontaktAdresseTyp {

   @XmlElement(name = "Anrede")
   protected String anrede;
   @XmlAttribute(name = "Laenderkennzeichen")
   protected ISOLaenderCodeTyp laenderkennzeichen;
   @XmlAttribute(name = "Homepage")
   protected URI homepage;
   @XmlElement(name = "EMail")
   protected String eMail;
   @XmlElement(name = "Telefax")
   protected String telefax;
   @XmlElement(name = "Telefon")
   protected String telefon;
   @XmlElement(name = "Hausnummer")
   protected String hausnummer;
   @XmlElement(name = "Mobiltelefon")
   protected String mobiltelefon;
   @XmlElement(name = "Nachname")
   protected String nachname;
   @XmlElement(name = "Ort")
   protected String ort;
   @XmlElement(name = "Postleitzahl")
   protected String postleitzahl;
   @XmlElement(name = "Strasse")
   protected String strasse;
   @XmlElement(name = "Vorname")
   protected String vorname;

   public String getAnrede() { return this.anrede; }
   public void setAnrede(String anrede) { this.anrede = anrede; }
   public ISOLaenderCodeTyp getLaenderkennzeichen() { return this.laenderkennzeichen; }
   public void setLaenderkennzeichen(ISOLaenderCodeTyp laenderkennzeichen) { this.laenderkennzeichen = laenderkennzeichen; }
   public URI getHomepage() { return this.homepage; }
   public void setHomepage(URI homepage) { this.homepage = homepage; }
   public String getEMail() { return this.eMail; }
   public void setEMail(String eMail) { this.eMail = eMail; }
   public String getTelefax() { return this.telefax; }
   public void setTelefax(String telefax) { this.telefax = telefax; }
   public String getTelefon() { return this.telefon; }
   public void setTelefon(String telefon) { this.telefon = telefon; }
   public String getHausnummer() { return this.hausnummer; }
   public void setHausnummer(String hausnummer) { this.hausnummer = hausnummer; }
   public String getMobiltelefon() { return this.mobiltelefon; }
   public void setMobiltelefon(String mobiltelefon) { this.mobiltelefon = mobiltelefon; }
   public String getNachname() { return this.nachname; }
   public void setNachname(String nachname) { this.nachname = nachname; }
   public String getOrt() { return this.ort; }
   public void setOrt(String ort) { this.ort = ort; }
   public String getPostleitzahl() { return this.postleitzahl; }
   public void setPostleitzahl(String postleitzahl) { this.postleitzahl = postleitzahl; }
   public String getStrasse() { return this.strasse; }
   public void setStrasse(String strasse) { this.strasse = strasse; }
   public String getVorname() { return this.vorname; }
   public void setVorname(String vorname) { this.vorname = vorname; }
}
