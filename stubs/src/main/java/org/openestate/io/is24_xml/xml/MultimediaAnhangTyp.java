// Replacement for org.openestate.io.is24_xml.xml.MultimediaAnhangTyp, written from the callers in this project.
package org.openestate.io.is24_xml.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MultimediaAnhangTyp")
public class MultimediaAnhangTyp {

   @XmlElement(name = "Dateiname")
   protected String dateiname;
   @XmlAttribute(name = "AnhangArt")
   protected MMAnhangArtenTyp anhangArt;
   @XmlElement(name = "Dateityp")
   protected String dateityp;
   @XmlElement(name = "Titel")
   protected String titel;

   public String getDateiname() { return this.dateiname; }
   public void setDateiname(String dateiname) { this.dateiname = dateiname; }
   public MMAnhangArtenTyp getAnhangArt() { return this.anhangArt; }
   public void setAnhangArt(MMAnhangArtenTyp anhangArt) { this.anhangArt = anhangArt; }
   public String getDateityp() { return this.dateityp; }
   public void setDateityp(String dateityp) { this.dateityp = dateityp; }
   public String getTitel() { return this.titel; }
   public void setTitel(String titel) { this.titel = titel; }
}
